package com.evdavio.feature.evtavio.domain.models.cashout

/**
 * The outcome of a cash-out request: cashed out, or to be confirmed with a delayed cash-out after
 * [delaySeconds].
 */
data class CashedOutBetResult(val betId: String, val isCashedOut: Boolean, val delaySeconds: Int?)
