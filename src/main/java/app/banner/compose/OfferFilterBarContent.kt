/*
 * Lays out the offer filters as a horizontally scrolling row, records where each one is placed,
 * and once scrolls the row to the first active filter. Placement callbacks fill an offset map
 * keyed by list index. The launched effect waits on a snapshot flow of that map until the wanted
 * index has an entry, then passes that offset to scrollToFirstActiveFilter.
 */
package app.banner.compose

import theme.AppTheme
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evdavio.feature.offers.data.model.OfferFilter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

@Composable
fun OfferFilterBarContent(
    modifier: Modifier,
    filters: List<OfferFilter>,
    onFilterToggle: (OfferFilter) -> Unit,
) {
    // One scroll state is shared by the row's horizontalScroll and the launched effect, so the
    // effect's scrollTo moves the visible row.
    val scrollState = rememberScrollState()
    // Each filter's x offset in the row, in pixels, kept when it is placed.
    val itemOffsets = remember { mutableStateMapOf<Int, Int>() }
    Row(
        modifier =
            modifier
                .testTag("offers_filters")
                .background(AppTheme.colors.surface)
                .horizontalScroll(scrollState)
                .padding(4.dp),
    ) {
        filters.forEachIndexed { index, filter ->
            Box(Modifier.onGloballyPositioned { itemOffsets[index] = it.positionInParent().x.toInt() }) {
                OfferFilterItem(filter = filter, onClick = { onFilterToggle(filter) })
            }
        }
    }
    // Keyed on Unit, this runs only when the bar enters composition; a later change to filters
    // does not scroll again.
    LaunchedEffect(Unit) {
        // filterNotNull skips reads taken before the index has been placed, and first() returns
        // the first offset recorded and stops collecting.
        scrollToFirstActiveFilter(filters, scrollState) { index -> snapshotFlow { itemOffsets[index] }.filterNotNull().first() }
    }
}
