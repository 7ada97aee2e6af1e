package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * A sideways list of [items] that snaps its items to the middle. The item in the middle is the
 * selected one: [factory] draws each item, told whether it is selected; a tap brings an item to
 * the middle.
 */
@Composable
fun <T> CenteredSectionSlider(items: List<T>, modifier: Modifier = Modifier, factory: (T) -> @Composable (Boolean) -> Unit) {
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val selected by remember {
        derivedStateOf {
            val info = listState.layoutInfo
            val middle = (info.viewportStartOffset + info.viewportEndOffset) / 2
            info.visibleItemsInfo.minByOrNull { kotlin.math.abs(it.offset + it.size / 2 - middle) }?.index ?: 0
        }
    }
    BoxWithConstraints(modifier) {
        // Half the width on each side lets the first and the last item reach the middle.
        val side = maxWidth / 2 - 40.dp
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = side.coerceAtLeast(0.dp)),
            flingBehavior = rememberSnapFlingBehavior(listState),
        ) {
            itemsIndexed(items) { index, item ->
                Box(Modifier.clickable { scope.launch { listState.animateScrollToItem(index) } }) {
                    factory(item)(index == selected)
                }
            }
        }
    }
}
