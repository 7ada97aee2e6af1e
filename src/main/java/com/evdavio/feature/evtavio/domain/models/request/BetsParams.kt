package com.evdavio.feature.evtavio.domain.models.request

/** Which placed bets to fetch by id. */
data class BetsParams(val betIds: List<String>)
