package com.evdavio.apiclient.data.models.sports

import java.util.Date

/** The server's virtual sports list: the [sports] with their next start, and the [events] on offer. */
data class VirtualSportsListModel(
    val sports: List<VirtualSportsItemModel> = emptyList(),
    val events: List<Any> = emptyList(),
)

/** A virtual sport of the list; a start time of 0 means the server gave none. */
data class VirtualSportsItemModel(val eventStartTime: Date = Date(0))
