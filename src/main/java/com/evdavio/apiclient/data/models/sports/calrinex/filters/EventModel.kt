package com.evdavio.apiclient.data.models.sports.calrinex.filters

/** A race of a meeting in the race filter, and whether the filter has it selected. */
class EventModel(
    val eventId: Long = 0,
    @get:JvmName("isSelected")
    var selected: Boolean = false,
)
