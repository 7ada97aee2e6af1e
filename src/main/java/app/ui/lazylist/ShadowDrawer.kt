/*
 * Paints one dark-gray rounded rectangle on the draw scope's canvas, sized from the target's
 * bounds and five dp values, and blurred when the fourth is non-zero.
 */
package app.ui.lazylist

import android.graphics.BlurMaskFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Draws an offsetable blurred shadow around its target via BlurMaskFilter. */
class ShadowDrawer(
    private val offsetX: Dp,
    private val offsetY: Dp,
    private val spread: Dp,
    private val blurRadius: Dp,
    private val cornerRadius: Dp
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val cv = drawContext.canvas
            val pt = Paint()
            // The first value grows the rectangle on every side; the next two shift its left and top edges.
            val grow = offsetX.toPx()
            // With ShadowCard's values at density 1 on a 100x50 target: grow is -5, so left is 6,
            // top 20, right 95 and bottom 45.
            val base = 0f - grow
            val left = offsetY.toPx() + base
            val top = spread.toPx() + base
            val right = size.width + grow
            val bottom = grow + size.height
            // The framework paint backs pt, so the mask filter and colour set on it apply to the
            // drawRoundRect call.
            val native = pt.asFrameworkPaint()
            if (blurRadius != 0.dp) {
                native.maskFilter =
                    BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
            native.color = Color.DarkGray.toArgb()
            // The same radius is used for both corner axes.
            cv.drawRoundRect(
                left,
                top,
                right,
                bottom,
                cornerRadius.toPx(),
                cornerRadius.toPx(),
                pt
            )
        }
    }
}
