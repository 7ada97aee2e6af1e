/*
 * Builds the horizontal lazy row: a remembered kind-0 ListBuilder2 emits one LazyItemContent per
 * entry, while the caller's list state and fling drive scrolling.
 */
package app.ui.lazylist

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@Composable
fun ListBoxContent(
    scope: BoxWithConstraintsScope,
    modifier: Modifier,
    items: List<Any?>,
    listState: LazyListState,
    fling: FlingBehavior,
    itemContent: @Composable (Any?, Boolean) -> Unit
) {
    val builder = remember(items, listState, itemContent, scope) {
        // Passing scope in the title slot is what kind 0 casts back to BoxWithConstraintsScope.
        ListBuilder2(0, items, scope, itemContent, listState)
    }
    LazyRow(
        modifier = modifier,
        state = listState,
        content = builder,
        flingBehavior = fling
    )
}
