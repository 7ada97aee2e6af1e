/*
 * Runs ShadowDrawer inside a CanvasDrawScope over a 100 by 50 area at density 1, so dp values
 * equal pixels. A subclassed Canvas records the round rect that is drawn. The tests check its
 * edges, radii and DarkGray colour, and that a BlurMaskFilter is set only when the fourth argument
 * is non-zero.
 */
package app.ui.lazylist

import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.MaskFilter
import android.graphics.Paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

@RunWith(RobolectricTestRunner::class)
class ShadowDrawerTest {

    /**
     * Keeps the edges, radii, mask filter and colour of the last drawRoundRect call; a later call
     * overwrites an earlier one.
     */
    private class RecordingCanvas : Canvas() {
        var rect: List<Float>? = null
        var maskFilter: MaskFilter? = null
        var color = 0
        override fun drawRoundRect(l: Float, t: Float, r: Float, b: Float, rx: Float, ry: Float, paint: Paint) {
            rect = listOf(l, t, r, b, rx, ry)
            maskFilter = paint.maskFilter
            color = paint.color
        }
    }

    private fun draw(drawer: ShadowDrawer): RecordingCanvas {
        val canvas = RecordingCanvas()
        // Density 1 maps dp to px one to one, so expected floats read directly as dp.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, ComposeCanvas(canvas), Size(100f, 50f)) {
            drawer(this)
        }
        return canvas
    }

    @Test
    fun drawsADarkGrayRoundRectGrownByTheFirstValueAndShiftedByTheNextTwo() {
        // The last argument, 4, shows up as both corner radii, rx and ry.
        val canvas = draw(ShadowDrawer((-5).dp, 2.dp, 3.dp, 0.dp, 4.dp))

        // base 5: left 2 + 5, top 3 + 5, right and bottom move in by 5
        assertEquals(listOf(7f, 8f, 95f, 45f, 4f, 4f), canvas.rect)
        assertEquals(Color.DarkGray.toArgb(), canvas.color)
    }

    @Test
    fun blurIsAppliedOnlyForANonZeroRadius() {
        assertNull(draw(ShadowDrawer(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)).maskFilter)
        assertTrue(draw(ShadowDrawer(0.dp, 0.dp, 0.dp, 6.dp, 0.dp)).maskFilter is BlurMaskFilter)
    }
}
