package com.evdavio.apiclient.data.models.inplay.eventlevel.ui

/** One row of a bet-builder coupon's grid: its label ([yLabel], what the search matches) and its prices. */
data class GridRowModel(
    val yLabel: String?,
    val prices: List<GridPriceModel>,
    val sportId: Long,
    val eventId: Long,
)
