/*
 * Draws RoundDotDrawer into a 30 x 20 area at density 2 on a canvas that records rounded
 * rectangles. It checks that exactly one filled rounded rect covers the whole area in the given
 * colour and that the wrapped content is never drawn.
 */
package app.howitworks

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

@RunWith(RobolectricTestRunner::class)
class RoundDotDrawerTest {

    /**
     * Overrides only drawRoundRect, recording its bounds, both corner radii and the paint colour;
     * every other draw call goes to the base Canvas unrecorded.
     */
    private class RecordingCanvas : Canvas() {
        val rects = mutableListOf<List<Float>>()
        val colors = mutableListOf<Int>()
        override fun drawRoundRect(l: Float, t: Float, r: Float, b: Float, rx: Float, ry: Float, paint: Paint) {
            rects += listOf(l, t, r, b, rx, ry)
            colors += paint.color
        }
    }

    @Test
    fun fillsTheAreaWithA6dpRoundedRectInsteadOfTheContent() {
        val canvas = RecordingCanvas()
        var contentDrawn = false

        CanvasDrawScope().draw(Density(2f), LayoutDirection.Ltr, ComposeCanvas(canvas), Size(30f, 20f)) {
            // Every DrawScope member is delegated to the real scope and only drawContent is
            // replaced, so any call to it sets the flag.
            val scope = object : ContentDrawScope, DrawScope by this {
                override fun drawContent() { contentDrawn = true }
            }
            RoundDotDrawer(Color.Red).invoke(scope)
        }

        // A radius of 12 px is 6 dp at density 2, and the rect spans 0,0 to 30,20, the full area.
        assertEquals(listOf(listOf(0f, 0f, 30f, 20f, 12f, 12f)), canvas.rects)
        assertEquals(listOf(Color.Red.toArgb()), canvas.colors)
        assertFalse(contentDrawn)
    }
}
