package com.evdavio.feature.evtavio.domain.models.calculate

/** The cash-out value the server calculated for a bet. */
class CalculatedResult
