package com.evdavio.feature.evtavio.domain.models.request

import java.math.BigDecimal

/** A request to cash out a bet at the [value] the user was offered. */
data class CashoutBetParams(val betId: String, val value: BigDecimal)
