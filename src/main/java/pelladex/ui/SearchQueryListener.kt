/*
 * Copies search text into the coupon header as the user types, setting the has-query flag and
 * telling the header's listener, if one is set.
 */
package pelladex.ui

import androidx.appcompat.widget.SearchView
import couponrows.PellaDexCouponHeaderRow

class SearchQueryListener(private val header: PellaDexCouponHeaderRow) :
    SearchView.OnQueryTextListener {
    /**
     * Submit does nothing else and reports the event as handled.
     */
    override fun onQueryTextSubmit(query: String?): Boolean = true

    override fun onQueryTextChange(query: String?): Boolean {
        header.run {
            searchQuery = query ?: ""
            // Both null and empty text count as no query.
            hasSearchQuery = query.isNullOrEmpty().not()
            searchQueryListener?.onSearchQueryChanged(header.searchQuery)
        }

        return true
    }
}
