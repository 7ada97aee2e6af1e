/*
 * Checks scrollToFirstActiveFilter against a real ScrollState, with an offset function that places
 * the filter at index i at i times 100 pixels.
 */
package app.banner.compose

import androidx.compose.foundation.ScrollState
import com.evdavio.feature.offers.data.model.OfferFilter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class ScrollToFirstActiveFilterTest {

    /**
     * runBlocking lets the suspending scroll finish before the state's value is read, and start
     * sets where the scroll begins.
     */
    private fun scrolledTo(filters: List<OfferFilter>, start: Int = 0): Int = runBlocking {
        val scrollState = ScrollState(start)
        scrollToFirstActiveFilter(filters, scrollState) { it * 100 }
        scrollState.value
    }

    @Test
    fun scrollsToTheFirstActiveFilter() {
        val filters = listOf(
            OfferFilter("Sports"),
            OfferFilter("Casino", isActive = true),
            OfferFilter("Free bets", isActive = true),
        )
        // Casino at index 1 is the first active filter, so the expected offset is 1 times 100 =
        // 100, and the later active filter is ignored.
        assertEquals(100, scrolledTo(filters))
    }

    @Test
    fun staysWhereItIsWhenNoFilterIsActive() {
        // With no active filter, or no filters at all, the value stays at the starting 5.
        assertEquals(5, scrolledTo(listOf(OfferFilter("Sports"), OfferFilter("Casino")), start = 5))
        assertEquals(5, scrolledTo(emptyList(), start = 5))
    }
}
