package com.evdavio.feature.evtavio.domain.models.request

/** Which events' scoreboards to fetch. */
data class ScoreboardParams(val eventIds: List<Long>)
