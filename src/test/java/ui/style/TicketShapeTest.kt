/*
 * Turns TicketShape's outline for a 100 by 50 box with radius 10 into a Region, using native
 * graphics so the path is really rasterised. The test checks that the centre is inside the shape.
 * Points 2 px in from each corner must be cut out, and points just past the 10 px radius along the
 * edges must be kept.
 */
package ui.style

import android.graphics.Region
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TicketShapeTest {
    @Test
    fun eachCornerIsCutInwardsByTheRadius() {
        val outline = TicketShape(10f).createOutline(Size(100f, 50f), LayoutDirection.Ltr, Density(1f)) as Outline.Generic
        // Clipping to the 100 by 50 box turns the path into pixels, so contains answers per pixel.
        val region = Region().apply { setPath(outline.path.asAndroidPath(), Region(0, 0, 100, 50)) }

        assertTrue(region.contains(50, 25))
        for ((x, y) in listOf(2 to 2, 97 to 2, 97 to 47, 2 to 47)) assertFalse("$x,$y", region.contains(x, y))
        for ((x, y) in listOf(12 to 2, 88 to 2, 97 to 12, 2 to 38)) assertTrue("$x,$y", region.contains(x, y))
    }
}
