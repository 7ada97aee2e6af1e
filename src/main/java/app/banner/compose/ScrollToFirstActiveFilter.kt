package app.banner.compose

import androidx.compose.foundation.ScrollState
import com.evdavio.feature.offers.data.model.OfferFilter

suspend fun scrollToFirstActiveFilter(
    filters: List<OfferFilter>,
    scrollState: ScrollState,
    offsetOf: suspend (Int) -> Int,
) {
    // An index of -1 means no filter is active, so the scroll stays where it is; else the row
    // scrolls to the filter's offset in pixels.
    with(filters.indexOfFirst { it.isActive }) {
        if (this != -1) {
            scrollState.scrollTo(offsetOf(this))
        }
    }
}
