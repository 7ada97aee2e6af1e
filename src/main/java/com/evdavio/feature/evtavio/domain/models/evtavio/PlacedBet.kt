package com.evdavio.feature.evtavio.domain.models.evtavio

import java.math.BigDecimal

/**
 * A bet the user has placed, as my-bets lists it; bets are told apart by [id]. [result] is OPEN until
 * the bet is settled; [cashoutValue] is what cashing it out pays now (none: no cash-out);
 * [awaitingCashout] while a cash-out of it waits for the user's confirmation.
 */
data class PlacedBet(
    val id: String,
    val eventId: Long = 0,
    val title: String = "",
    val odds: String? = null,
    val result: String = "OPEN",
    val cashoutValue: BigDecimal? = null,
    val legs: List<Leg> = emptyList(),
    val awaitingCashout: Boolean = false,
) {
    /** A leg: the selection ([outcome]) in its market and event. */
    data class Leg(val outcome: String, val market: String, val event: String)
}
