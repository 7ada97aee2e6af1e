/*
 * Renders one entry of the lazy row by wrapping the caller's content in a padded box under
 * CenteredMeasurePolicy, which adds side space to the first and last entries. A derived flag tells
 * that content whether the entry crosses the viewport's middle.
 */
package app.ui.lazylist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp

/**
 * Item composable that centers its content within a measure policy and tells it
 * whether it currently spans the middle of the viewport.
 */
@Composable
fun LazyItemContent(
    items: List<Any?>,
    scope: BoxWithConstraintsScope,
    contentItems: List<Any?>,
    itemContent: @Composable (Any?, Boolean) -> Unit,
    listState: LazyListState,
    index: Int
) {
    val item = items[index]
    // Keyed on index and contentItems because those decide whether this entry gets leading or
    // trailing space.
    val scp = remember(scope, index, contentItems) {
        CenteredMeasurePolicy(scope, index, contentItems)
    }
    val isThis = remember {
        // derivedStateOf makes the content recompose only when the flag flips, not on every scroll
        // frame that changes layoutInfo.
        derivedStateOf {
            ItemVisibility(listState, index).invoke()
        }
    }
    Layout(
        content = {
            Box(modifier = Modifier.padding(10.dp), contentAlignment = Alignment.TopStart) {
                itemContent(item, isThis.value)
            }
        },
        modifier = Modifier,
        measurePolicy = scp
    )
}
