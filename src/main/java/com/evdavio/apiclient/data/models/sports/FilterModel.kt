package com.evdavio.apiclient.data.models.sports

/** One of an event's market filters, shown by its [title]. */
class FilterModel(val title: String? = null)
