package com.evdavio.feature.evtavio.domain.models.request

/** A request to cash out a bet. */
class CashoutBetParams
