package pelladex.ui

import couponrows.PellaDexCouponHeaderRow
import couponrows.PellaDexCouponRow

/** Keeps the query typed in a coupon's search in its model and redraws the coupon's rows for it. */
class SearchQueryChangeHandler(
    private val holder: PellaDexCouponViewHolder,
    private val row: PellaDexCouponRow,
) : PellaDexCouponHeaderRow.SearchQueryListener {

    override fun onSearchQueryChanged(query: String) {
        row.model.searchQuery = query
        holder.onBindView(row)
    }
}
