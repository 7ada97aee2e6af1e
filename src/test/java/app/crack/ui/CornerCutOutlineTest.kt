package app.crack.ui

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CornerCutOutlineTest {

    @Test
    fun outlineIsRectangleWithNotchBelowBottomEdgeScaledByDensity() {
        // Source example: width 300px, density 2 -> notch base x=100..200, tip 30px below the height.
        val outline = CornerCutOutline().createOutline(Size(300f, 100f), LayoutDirection.Ltr, Density(2f))

        val path = (outline as Outline.Generic).path
        assertEquals(Rect(0f, 0f, 300f, 130f), path.getBounds())
        val vertices = path.asAndroidPath().approximate(0.1f).toList().chunked(3).map { it[1] to it[2] }
        assertEquals(
            listOf(
                0f to 0f, 300f to 0f, 300f to 100f, // top edge, right side
                200f to 100f, 150f to 130f, 100f to 100f, // notch, traced right to left
                0f to 100f, 0f to 0f, // bottom left, closed back to origin
            ),
            vertices,
        )
    }
}
