package app.ui.lazylist

import androidx.compose.foundation.lazy.LazyListState

/**
 * Whether the item at [index] is visible and spans the middle of the viewport.
 */
class ItemVisibility(
    private val listState: LazyListState,
    private val index: Int
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Items not currently laid out never count as centered.
        val item = listState.layoutInfo.visibleItemsInfo
            .find { it.index == index } ?: return false
        // With viewportEndOffset 1000, center is 500; an item at offset 450 with size 100
        // qualifies.
        val center = listState.layoutInfo.viewportEndOffset / 2
        return item.offset <= center &&
            center <= item.offset + item.size
    }
}
