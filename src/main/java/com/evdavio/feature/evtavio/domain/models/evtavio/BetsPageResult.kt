package com.evdavio.feature.evtavio.domain.models.evtavio

/** One page of the user's open or settled bets; [nextPage] is null on the last page. */
data class BetsPageResult(val bets: List<PlacedBet>, val nextPage: Int?)
