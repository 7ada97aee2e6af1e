package com.evdavio.feature.velderio.ui.views.recyclerview.rows.inplay.eventlevel

import rows.BaseRow

/** An event's scorecast coupon ([couponId]) in the event's list, shown open while [isExpanded]. */
class EventLevelScorecastRow(val couponId: String, var isExpanded: Boolean = false) : BaseRow
