package app.ui.lazylist

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/** Pads the first and last items so they can be scrolled to the middle of the available width. */
class CenteredMeasurePolicy(
    private val scope: BoxWithConstraintsScope,
    private val index: Int,
    private val items: List<Any?>
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurables.first().measure(constraints)
        val sp = scope.maxWidth.roundToPx()
        // The first item gets leading space of half the spare width: maxWidth 1080px and item
        // 300px give 390px, so it can sit centered.
        val pre = if (index == 0) (sp - placeable.width) / 2 else 0
        // Likewise trailing space for the last item; a single item gets both.
        val post = if (index == items.size - 1) (sp - placeable.width) / 2 else 0
        val wid = placeable.width + pre + post
        return layout(wid, placeable.height) {
            CenteredPlacement(index, pre, placeable).place(this)
        }
    }

    /** Shifts the item so content sits centered in the padded slot. */
    class CenteredPlacement(
        private val index: Int,
        private val toff: Int,
        private val pz: Placeable
    ) {
        fun place(sc: Placeable.PlacementScope) {
            // Only the first item is shifted right; the last keeps x 0, so its space trails.
            val p = if (index == 0) toff else 0
            with(sc) { pz.placeRelative(p, 0) }
        }
    }
}
