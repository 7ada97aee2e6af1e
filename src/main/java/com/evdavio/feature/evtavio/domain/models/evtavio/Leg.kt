package com.evdavio.feature.evtavio.domain.models.evtavio

import com.evdavio.apiclient.data.models.evtavio.placedbets.BetResult

/** One leg (selection) of a placed bet, as my-bets receives it. */
data class Leg(
    val sportId: Long,
    val result: BetResult?,
    val outcome: Outcome,
    val market: Market,
    val periodDescription: String?,
    val event: Event,
    val odds: Odds?,
    val bogEnabled: Boolean,
    val inPlay: Boolean,
    val modifiers: Modifiers?,
    val meetingId: Long?,
    val eventPaths: List<EventPath>,
    val distance: String?,
    val isVirtualSport: Boolean,
) {
    /** The selection; a two-way (battle) market gives each side's handicap and result. */
    data class Outcome(val description: String, val result: OutcomeResult)

    data class OutcomeResult(
        val handicap1: Double? = null,
        val handicap2: Double? = null,
        val result1: BetResult? = null,
        val result2: BetResult? = null,
    )

    data class Market(val description: String)

    data class Event(val id: Long, val description: String, val startTime: Long?)

    data class Odds(val formattedFinal: String?)

    /** Racing terms: first past the post, a dead heat, and the Rule 4 deduction (in pence per pound). */
    data class Modifiers(val firstPastThePost: Boolean?, val deadHeat: String?, val rule4: String?)

    /** A step of the event's path (sport, meeting, race). */
    data class EventPath(val description: String)
}
