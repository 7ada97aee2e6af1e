/*
 * Calls SQUARE_LAYOUT_LAMBDA directly with a fake measure scope and a measurable that always
 * returns a fixed-size placeable, then places the children and reads where the placeable landed.
 * The result must be a square whose side is the content's larger side, with the content centred on
 * the other axis. When the difference is odd, the offset is half of it rounded down, so the spare
 * pixel falls below or to the right.
 */
package app.ui.lazylist

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test

class SquareLayoutLambdaTest {

    /**
     * A placeable whose size is set in init, so it is known without a real measure; placeAt only
     * records the position it is given.
     */
    private class FakePlaceable(width: Int, height: Int) : Placeable() {
        var placedAt: IntOffset? = null

        init { measuredSize = IntSize(width, height) }

        override fun get(alignmentLine: AlignmentLine) = AlignmentLine.Unspecified

        override fun placeAt(position: IntOffset, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
            placedAt = position
        }
    }

    /**
     * measure ignores the constraints and always returns the given placeable; the intrinsic sizes
     * are all zero.
     */
    private class FakeMeasurable(val placeable: Placeable) : Measurable {
        override val parentData: Any? = null
        override fun measure(constraints: Constraints) = placeable
        override fun minIntrinsicWidth(height: Int) = 0
        override fun maxIntrinsicWidth(height: Int) = 0
        override fun minIntrinsicHeight(width: Int) = 0
        override fun maxIntrinsicHeight(width: Int) = 0
    }

    /**
     * Density and font scale 1 keep sizes unscaled, with left-to-right layout.
     */
    private val scope = object : MeasureScope {
        override val density = 1f
        override val fontScale = 1f
        override val layoutDirection = LayoutDirection.Ltr
    }

    /** Returns the square's side and where the content was placed. */
    private fun layOut(width: Int, height: Int): Pair<List<Int>, IntOffset?> {
        val placeable = FakePlaceable(width, height)
        // Constraints() is unbounded, so the square's size comes only from the content.
        val result = SQUARE_LAYOUT_LAMBDA(scope, FakeMeasurable(placeable), Constraints())
        // placedAt stays null unless placeChildren runs.
        result.placeChildren()
        return listOf(result.width, result.height) to placeable.placedAt
    }

    @Test
    fun contentIsCentredInASquareOfItsLargerSide() {
        assertEquals(listOf(40, 40) to IntOffset(0, 10), layOut(40, 20))
        assertEquals(listOf(30, 30) to IntOffset(10, 0), layOut(10, 30))
    }

    @Test
    fun anOddDifferenceLeavesTheExtraPixelBelowOrRight() {
        // Trace: for 41 by 20 the side is 41 and y is (41 - 20) / 2 = 10, leaving 11 below; for 20
        // by 25 the side is 25 and x is 5 / 2 = 2, leaving 3 to the right.
        assertEquals(listOf(41, 41) to IntOffset(0, 10), layOut(41, 20))
        assertEquals(listOf(25, 25) to IntOffset(2, 0), layOut(20, 25))
    }
}
