package com.evdavio.apiclient.data.models.inplay.eventlevel.ui

/** The options of a coupon's dropdown, for the coupon [componentKey] of the event [eventId]. */
data class DropDownModel(
    val componentKey: String,
    val eventId: Long,
    val items: List<DropDownItemModel>,
)
