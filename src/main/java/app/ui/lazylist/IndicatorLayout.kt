/*
 * Stacks a progress strip and a row of steps in one full-width box, centred on both axes, and
 * reads the caller's progress state here so the strip follows its value.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Indicator panel: progress strip plus the step row, centered in a full-width box.
 */
@Composable
fun IndicatorLayout(
    modifier: Modifier,
    items: List<String>,
    count: Int,
    selected: Boolean,
    onSelect: (Int) -> Unit,
    progress: State<Float>
) {
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        LinearProgress(progress.value)
        // Box draws its children in order, so the step row is painted over the progress strip.
        StepRow(items, count, selected, onSelect)
    }
}
