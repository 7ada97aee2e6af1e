package com.evdavio.feature.evtavio.domain.models.request

/** A request for a bet's cash-out value. */
data class CashoutCalculateParams(val betId: String)
