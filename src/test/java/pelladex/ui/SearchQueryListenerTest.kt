/*
 * Checks that the search listener stores each typed query on the coupon header and passes it to
 * the header's query listener, with a null query passed on as an empty string.
 */
package pelladex.ui

import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelCouponModel
import couponrows.PellaDexCouponHeaderRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SearchQueryListenerTest {

    @Test
    fun eachTypedQueryIsKeptOnTheHeaderAndHandedToTheCoupon() {
        val header = PellaDexCouponHeaderRow(EventLevelCouponModel(componentKey = "scorers", showSearch = true))
        val heard = mutableListOf<String>()
        header.searchQueryListener = PellaDexCouponHeaderRow.SearchQueryListener { heard += it }
        val listener = SearchQueryListener(header)

        listener.onQueryTextChange("Kane")
        assertTrue(header.hasSearchQuery)
        // A null query clears the header's query and reaches the listener as "".
        listener.onQueryTextChange(null)
        assertFalse(header.hasSearchQuery)
        assertEquals(listOf("Kane", ""), heard)
        // Submitting is consumed: the list already follows the text.
        assertTrue(listener.onQueryTextSubmit("Kane"))
        // Submitting sends nothing further, so the listener still holds only the two typed
        // queries.
        assertEquals(2, heard.size)
    }
}
