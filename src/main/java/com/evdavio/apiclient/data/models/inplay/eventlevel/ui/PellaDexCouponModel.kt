package com.evdavio.apiclient.data.models.inplay.eventlevel.ui

/**
 * A bet-builder coupon of an event's page: its component and title, whether it has a search box and
 * opens expanded, how many rows it shows before "show more" (0: no limit), the query typed in its
 * search and whether more is shown (null: not chosen yet), its optional dropdown and its grid rows.
 */
data class PellaDexCouponModel(
    val componentKey: String,
    val componentTitle: String,
    val showSearch: Boolean,
    val isExpanded: Boolean,
    val outcomeLimit: Int,
    var searchQuery: String?,
    val isMoreShown: Boolean?,
    val dropdown: DropDownModel?,
    val gridRows: List<GridRowModel>,
)
