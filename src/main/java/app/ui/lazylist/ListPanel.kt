/*
 * Shares one LazyListState between a snapping fling and the row, inside BoxWithConstraints, whose
 * width pads the end items.
 */
package app.ui.lazylist

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ListPanel(
    modifier: Modifier = Modifier,
    items: List<Any?>,
    itemContent: @Composable (Any?, Boolean) -> Unit
) {
    val listState = rememberLazyListState()
    // Built from the same state, so flings settle on item boundaries.
    val fling = rememberSnapFlingBehavior(
        lazyListState = listState
    )
    BoxWithConstraints {
        ListBoxContent(this, modifier, items, listState, fling, itemContent)
    }
}
