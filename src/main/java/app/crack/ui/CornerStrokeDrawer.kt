/*
 * Strokes a 4dp line in the given colour along the bottom edge only, following the same centred
 * triangle as the rectangle-plus-triangle outline. The top and sides get no line. It runs as a
 * draw callback, so it uses the current size on every draw.
 */
package app.crack.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class CornerStrokeDrawer(private val color: Color) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val stroke = Stroke(width = 4.dp.toPx())

            val canvasSize = size
            val pathDensity = Density(density)
            val path =
                Path()

            with(path) {
                reset()
                moveTo(0f, canvasSize.height)
                // Density times 25 gives 25dp in pixels, the same half-width the outline uses, so
                // the stroke follows its triangle. For example, at density 2 this is 50px.
                lineTo(
                    canvasSize.width / 2f -
                            pathDensity.density * 25,
                    canvasSize.height,
                )
                // Bottom middle (triangle)
                lineTo(
                    canvasSize.width / 2f,
                    pathDensity.density * 15 +
                            canvasSize.height,
                )
                lineTo(pathDensity.density * 25 + canvasSize.width / 2f, canvasSize.height)
                lineTo(canvasSize.width, canvasSize.height)

                // The move and close add nothing to the visible stroke, which ends at the bottom
                // right corner.
                moveTo(0f, canvasSize.height)
                close()
            }

            drawPath(path, color, style = stroke)
        }
    }
}
