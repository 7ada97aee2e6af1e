package app.ui.lazylist

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

import kotlin.math.max

/**
 * Lays the content out in a square whose side is the larger of its measured width and height,
 * placing the content in the center of that square.
 */
val SQUARE_LAYOUT_LAMBDA: MeasureScope.(Measurable, Constraints) -> MeasureResult =
    { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val squareSize = max(placeable.width, placeable.height)
        layout(squareSize, squareSize) {
            // Integer division centres the content, e.g. 40×20 gives a 40×40 square placed at (0,
            // 10); odd differences leave the extra pixel below or right.
            placeable.place(
                x = (squareSize - placeable.width) / 2,
                y = (squareSize - placeable.height) / 2,
            )
        }
    }
