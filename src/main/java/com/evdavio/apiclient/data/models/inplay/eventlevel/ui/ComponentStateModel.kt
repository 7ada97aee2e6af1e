package com.evdavio.apiclient.data.models.inplay.eventlevel.ui

/** The state of an event-level UI component: the url of the content it shows. */
data class ComponentStateModel(val url: String?)
