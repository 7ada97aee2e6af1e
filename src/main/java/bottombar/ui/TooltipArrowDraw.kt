/*
 * Draws a filled triangle that points downward, used as the arrow under the tooltip bubble. It is
 * a plain (DrawScope) -> Unit, so it can be passed straight to a Canvas onDraw.
 */
package bottombar.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class TooltipArrowDraw(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val center: Offset = scope.center
        val drawContext: DrawContext = scope.drawContext
        val size: Size = drawContext.size
        drawContext.canvas.save()
        try {
            // The path below has its apex at top-centre and its base along the bottom. A
            // 180-degree turn about the centre makes the apex point down, toward the anchor.
            drawContext.transform.rotate(180.0f, center)
            val trianglePath = Path().also {
                it.moveTo(scope.size.width / 2f, 0f)
                it.lineTo(scope.size.width, scope.size.height)
                it.lineTo(0f, scope.size.height)
            }
            scope.drawPath(trianglePath, color = color)
        } finally {
            // Restoring the canvas in finally undoes the rotation even if drawing throws. The
            // saved size is then written back so later drawing sees the original bounds.
            drawContext.canvas.restore()
            drawContext.size = size
        }
    }
}
