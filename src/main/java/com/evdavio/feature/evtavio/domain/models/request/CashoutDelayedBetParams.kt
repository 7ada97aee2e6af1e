package com.evdavio.feature.evtavio.domain.models.request

/** A request to confirm a delayed cash-out. */
data class CashoutDelayedBetParams(val betId: String)
