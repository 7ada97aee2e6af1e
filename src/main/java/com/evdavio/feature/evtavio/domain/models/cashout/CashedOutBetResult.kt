package com.evdavio.feature.evtavio.domain.models.cashout

/** The outcome of a cash-out request. */
class CashedOutBetResult
