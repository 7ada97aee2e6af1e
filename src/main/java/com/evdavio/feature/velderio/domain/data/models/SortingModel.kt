package com.evdavio.feature.velderio.domain.data.models

/** How the event-level screen's markets are sorted. */
class SortingModel
