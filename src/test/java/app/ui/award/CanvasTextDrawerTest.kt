/*
 * Checks that CanvasTextDrawer, invoked inside a DrawScope, draws its text twice on the underlying
 * canvas: first with the stroke paint, then with the fill. Both are centred horizontally and each
 * is shifted vertically by its own offset. RecordingCanvas overrides drawText to capture the calls
 * instead of drawing.
 */
package app.ui.award

import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.graphics.Canvas as ComposeCanvas

@RunWith(RobolectricTestRunner::class)
class CanvasTextDrawerTest {

    private class Call(val text: String, val x: Float, val y: Float, val paint: Paint)

    private class RecordingCanvas : Canvas() {
        val calls = mutableListOf<Call>()
        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            calls += Call(text, x, y, paint)
        }
    }

    @Test
    fun drawsTheOutlineThenTheFillAroundTheCentreEachShiftedByItsOffset() {
        val canvas = RecordingCanvas()
        val stroke = Paint()
        val fill = Paint()
        // Arguments in order: text, size, stroke offset 2, stroke paint, fill offset -1, fill
        // paint, as the expected y values confirm.
        val drawer = CanvasTextDrawer("x2", 10.sp, 2f, stroke, -1f, fill)

        // Density 1 with font scale 1 makes 10.sp exactly 10px, and the 100 by 50 size puts the
        // centre at 50, 25.
        CanvasDrawScope().draw(Density(1f, 1f), LayoutDirection.Ltr, ComposeCanvas(canvas), Size(100f, 50f)) {
            drawer(this)
        }

        // Baseline: centre 25 + 10px * 0.36 = 28.6
        val (outline, body) = canvas.calls
        // The destructuring above already throws if fewer than two calls were made; this check
        // also rules out extra ones.
        assertEquals(2, canvas.calls.size)
        assertSame(stroke, outline.paint)
        assertSame(fill, body.paint)
        assertEquals("x2", outline.text)
        assertEquals("x2", body.text)
        assertEquals(50f, outline.x, 0.001f)
        assertEquals(50f, body.x, 0.001f)
        // 28.6 plus the stroke offset 2 gives 30.6; plus the fill offset -1 it gives 27.6.
        assertEquals(30.6f, outline.y, 0.001f)
        assertEquals(27.6f, body.y, 0.001f)
    }
}
