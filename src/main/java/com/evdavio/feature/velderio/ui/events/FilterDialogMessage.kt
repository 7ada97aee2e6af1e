package com.evdavio.feature.velderio.ui.events

import com.evdavio.apiclient.data.models.sports.FilterModel

/**
 * Asks for the market filter dialog of event [eventId]: the [filters] to pick from, the dialog's
 * [subtitle], and the filter selected now ([selectedTitle], at [selectedIndex]).
 */
data class FilterDialogMessage(
    val eventId: String,
    val filters: List<FilterModel>,
    val subtitle: String,
    val selectedTitle: String?,
    val selectedIndex: Int
)
