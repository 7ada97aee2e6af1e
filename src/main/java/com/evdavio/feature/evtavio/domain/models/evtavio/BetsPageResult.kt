package com.evdavio.feature.evtavio.domain.models.evtavio

/** One page of the user's open or settled bets. */
class BetsPageResult
