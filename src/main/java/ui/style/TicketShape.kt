/*
 * Outlines a rectangle with a concave quarter-circle notch of radius cornerRadius cut into each
 * corner. Each notch is centered on a corner. The path runs clockwise from the top-left notch,
 * alternating an arc with a straight edge, and is returned as a generic outline. For example,
 * 100×50 with radius 10 keeps straight edges from x=10 to 90 and from y=10 to 40.
 */
package ui.style

import androidx.compose.ui.graphics.Shape as ItemShape
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.Density

internal class TicketShape(private val cornerRadius: Float) : ItemShape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val path = Path()
        path.run {
            reset()

            // The circle is centered on (0,0). The arc runs from 90° at (0, r) back to 0° at (r,
            // 0), so it curves into the shape.
            arcTo(Rect(-cornerRadius, -cornerRadius, cornerRadius, cornerRadius), 90f, -90f, false)
            lineTo(size.width - cornerRadius, 0f)

            arcTo(Rect(size.width - cornerRadius, -cornerRadius, size.width + cornerRadius, cornerRadius), 180f, -90f, false)
            lineTo(size.width, size.height - cornerRadius)

            arcTo(Rect(size.width - cornerRadius, size.height - cornerRadius, size.width + cornerRadius, size.height + cornerRadius), 270f, -90f, false)
            lineTo(cornerRadius, size.height)

            // Centered on (0, h), this arc runs from (r, h) to (0, h − r). The following lineTo
            // then closes the left edge back to the first arc's start.
            arcTo(Rect(-cornerRadius, size.height - cornerRadius, cornerRadius, size.height + cornerRadius), 0f, -90f, false)
            lineTo(0f, cornerRadius)

            close()
        }
        return Outline.Generic(path)
    }
}
