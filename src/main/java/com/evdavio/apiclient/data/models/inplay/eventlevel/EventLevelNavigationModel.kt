package com.evdavio.apiclient.data.models.inplay.eventlevel

/** Where an event-level link leads: the app's [path] (none: the link goes nowhere). */
class EventLevelNavigationModel(val path: String? = null)
