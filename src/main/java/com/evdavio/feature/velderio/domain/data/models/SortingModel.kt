package com.evdavio.feature.velderio.domain.data.models

/** How the event-level screen's markets are sorted: by name when [byName], else in the server's (popularity) order. */
class SortingModel(val byName: Boolean = false)
