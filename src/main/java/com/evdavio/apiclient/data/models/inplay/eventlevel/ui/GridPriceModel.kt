package com.evdavio.apiclient.data.models.inplay.eventlevel.ui

/** A price cell of a coupon's grid row; [roundTop] rounds its top corners (the first row shown). */
data class GridPriceModel(val roundTop: Boolean = false)
