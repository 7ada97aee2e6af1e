/*
 * Draws one string at the center of a Compose canvas through the Android framework canvas. It
 * draws the string twice, first with the stroke paint and then with the fill paint, and each pass
 * is shifted vertically by its own offset.
 */
package app.ui.award

import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.TextUnit

/**
 * Implements the function type so that one remembered instance can be passed directly as onDraw.
 */
class CanvasTextDrawer(
    private val text: String,
    private val textSize: TextUnit,
    private val strokeOffset: Float,
    private val strokePaint: Paint,
    private val fillOffset: Float,
    private val fillPaint: Paint,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val canvas = scope.drawContext.canvas.nativeCanvas

        // Baseline lowered by part of the text size so the glyphs sit around the center.
        val yPosition = scope.center.y + scope.run { textSize.toPx() } * 0.36f

        // The stroke is drawn first so that the fill, drawn on top, covers the inner half of the
        // outline.
        canvas.drawText(text, scope.center.x, yPosition + strokeOffset, strokePaint)
        canvas.drawText(text, scope.center.x, yPosition + fillOffset, fillPaint)
    }
}
