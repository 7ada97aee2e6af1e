/*
 * Draws CornerStrokeDrawer into a recording Android canvas and checks the single path it produces.
 * The path must be a 4dp stroke in the given colour that traces the bottom edge and its downward
 * notch from left to right. The measured total length shows that nothing is drawn along the top or
 * the sides.
 */
package app.crack.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.math.sqrt
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CornerStrokeDrawerTest {

    /**
     * Copies each path and paint as drawn, so later changes to the originals cannot alter what the
     * test inspects.
     */
    private class RecordingCanvas : Canvas() {
        val paths = mutableListOf<Pair<Path, Paint>>()
        override fun drawPath(path: Path, paint: Paint) {
            paths += Path(path) to Paint(paint)
        }
    }

    @Test
    fun strokesOnlyBottomEdgeAndNotchWith4dpLineInGivenColor() {
        val canvas = RecordingCanvas()
        // A 300 by 100 pixel area at density 2 gives the notch geometry asserted below.
        CanvasDrawScope().draw(
            Density(2f), LayoutDirection.Ltr, androidx.compose.ui.graphics.Canvas(canvas), Size(300f, 100f)
        ) { CornerStrokeDrawer(Color.Red)(this) }

        val (path, paint) = canvas.paths.single()
        assertEquals(Paint.Style.STROKE, paint.style)
        assertEquals(8f, paint.strokeWidth) // 4dp at density 2
        assertEquals(Color.Red.toArgb(), paint.color)
        // Same notch as CornerCutOutline (base 100..200, tip 30px down), traced left to right.
        val vertices = path.approximate(0.1f).toList().chunked(3).map { it[1] to it[2] }
        // approximate yields fraction, x, y triples. Only the coordinates are kept, and the first
        // five points are compared.
        assertEquals(
            listOf(0f to 100f, 100f to 100f, 150f to 130f, 200f to 100f, 300f to 100f),
            vertices.take(5),
        )
        // Only the bottom edge and the notch are traced: no top, no sides, no segment closing back.
        val measure = PathMeasure(path, false)
        var length = 0f
        // Sums the length of every contour, so any extra contour would also be counted.
        do length += measure.length while (measure.nextContour())
        // Expected length: 100 of straight edge on each side of the notch, plus two slanted sides.
        // Each slanted side is the hypotenuse of 50 across and 30 down, about 58.31, so the total
        // is about 316.62.
        assertEquals(200f + 2 * sqrt(50f * 50f + 30f * 30f), length, 0.01f)
    }
}
