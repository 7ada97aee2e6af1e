/*
 * Tests TooltipArrowDraw's filled arrow on a real 20 by 20 bitmap, using Robolectric's native
 * graphics. The draw helper runs the drawer inside a CanvasDrawScope over an Android canvas. It
 * records the canvas save count before and after, along with any thrown error. The tests then
 * check pixels and that rotation was undone, including when drawing fails partway.
 */
package bottombar.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TooltipArrowDrawTest {

    /**
     * A new ARGB bitmap starts fully transparent, so unfilled pixels read as 0.
     */
    private fun bitmap() = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)

    /** Runs the drawer on [canvas]; returns the canvas save count before and after, and any thrown error. */
    private fun draw(canvas: Canvas): Triple<Int, Int, Throwable?> {
        var result: Triple<Int, Int, Throwable?>? = null
        // Density 1 makes drawing units equal pixels, and the size matches the bitmap.
        CanvasDrawScope().draw(
            Density(1f), LayoutDirection.Ltr, androidx.compose.ui.graphics.Canvas(canvas), Size(20f, 20f)
        ) {
            val before = canvas.saveCount
            // runCatching lets the save counts be read even when the drawer throws.
            val error = runCatching { TooltipArrowDraw(Color.Red)(this) }.exceptionOrNull()
            result = Triple(before, canvas.saveCount, error)
        }
        // The draw block runs before draw returns, so result is set by this point.
        return result!!
    }

    @Test
    fun fillsTrianglePointingDownAndLeavesCanvasUnrotated() {
        val bitmap = bitmap()
        val canvas = Canvas(bitmap)

        val (before, after, error) = draw(canvas)

        assertEquals(null, error)
        val red = Color.Red.toArgb()
        assertEquals(red, bitmap.getPixel(4, 2)) // wide base at the top
        assertEquals(red, bitmap.getPixel(10, 16)) // narrow tip towards the bottom centre
        // These bottom corners lie outside a triangle whose tip points down.
        assertEquals(0, bitmap.getPixel(2, 18)) // these would be filled if the tip pointed up
        assertEquals(0, bitmap.getPixel(17, 18))
        // Rotation is undone, so later drawing is not affected.
        assertEquals(before, after)
        @Suppress("DEPRECATION")
        assertTrue(canvas.matrix.isIdentity)
    }

    @Test
    fun restoresCanvasEvenWhenDrawingThrows() {
        // Every drawPath call throws, so the failure happens after the drawer has already changed
        // the canvas.
        val canvas = object : Canvas(bitmap()) {
            override fun drawPath(path: Path, paint: Paint) = throw IllegalStateException("boom")
        }

        val (before, after, error) = draw(canvas)

        assertTrue(error is IllegalStateException)
        // Equal save counts show the drawer restored the canvas despite the error.
        assertEquals(before, after)
        @Suppress("DEPRECATION")
        assertTrue(canvas.matrix.isIdentity)
    }
}
