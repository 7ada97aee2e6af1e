package com.evdavio.feature.evtavio.domain.models.evtavio

/**
 * A bet the user has placed, as my-bets lists it; bets are told apart by [id].
 */
data class PlacedBet(val id: String)
