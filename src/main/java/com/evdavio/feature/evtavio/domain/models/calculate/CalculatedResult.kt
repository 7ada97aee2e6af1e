package com.evdavio.feature.evtavio.domain.models.calculate

import java.math.BigDecimal

/** The cash-out value the server calculated for a bet; null when it cannot be cashed out now. */
data class CalculatedResult(val betId: String, val value: BigDecimal?)
