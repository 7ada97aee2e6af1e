/*
 * Builds a shape that is the full rectangle plus a small downward triangle centred on the bottom
 * edge. The triangle's tip sits 15dp below the measured height, so the outline extends past the
 * bounds.
 */
package app.crack.ui

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class CornerCutOutline : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val path =
            Path()
        with(path) {
            reset()

            // After reset the path starts at the origin, so this segment traces the top edge.
            lineTo(size.width, 0f)

            // Bottom right
            lineTo(
                size.width,
                size.height,
            )

            // Bottom middle (triangle)
            lineTo(
                size.width / 2f +
                        with(density) { 25.dp.toPx() },
                size.height,
            )
            // This is the tip of the triangle. With a width of 200px and density 2, the base runs
            // from x=150 to x=50 and the tip sits at x=100, 30px below the bottom.
            lineTo(
                size.width / 2f,
                size.height +
                        with(density) { 15.dp.toPx() },
            )
            lineTo(
                size.width / 2f -
                        with(density) { 25.dp.toPx() },
                size.height,
            )

            // Bottom left
            lineTo(
                0f,
                size.height,
            )
            close()
        }

        return Outline.Generic(path)
    }
}
