package couponrows

import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelCouponModel
import rows.BaseRow

/**
 * The header of a bet-builder coupon: whether the coupon is open, its search box and what is
 * typed in it, and how many rows the coupon shows. The coupon's list follows the query and the
 * row count through the two listeners.
 */
class PellaDexCouponHeaderRow(val couponModel: EventLevelCouponModel) : BaseRow {

    fun interface SearchQueryListener {
        fun onSearchQueryChanged(query: String)
    }

    fun interface RowCountListener {
        fun onRowCountChanged(rowCount: Int)
    }

    var isOpen = false
    var showSearch = false
    var searchQuery = ""
    var hasSearchQuery = false
    var searchQueryListener: SearchQueryListener? = null
    var rowCount = 0
    var rowCountListener: RowCountListener? = null
}
