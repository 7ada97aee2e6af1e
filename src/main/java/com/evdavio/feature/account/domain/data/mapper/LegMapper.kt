/*
 * Turns a placed-bet Leg into the BetLeg display model. It translates API results into BetLegState
 * and flattens optional odds, handicaps and modifiers into lists, flags and defaults.
 */
package com.evdavio.feature.account.domain.data.mapper

import com.evdavio.apiclient.data.models.evtavio.placedbets.BetResult
import com.evdavio.feature.evtavio.domain.models.evtavio.Leg
import m8.BetLeg
import m8.BetLegState

/**
 * Named results map one to one. A null result, or any value not listed, falls back to the leg's
 * live flag, so an unsettled in-play leg reads IN_PLAY.
 */
private fun mapBetResultToEvtaVioState(leg: Leg, res: BetResult?): BetLegState {
    return when (res) {
        BetResult.WON -> BetLegState.WON
        BetResult.LOST -> BetLegState.LOST
        BetResult.VOID -> BetLegState.VOID
        BetResult.PUSH -> BetLegState.PUSH
        BetResult.PUSH_WON -> BetLegState.PUSH_WON
        BetResult.PUSH_LOST -> BetLegState.PUSH_LOST
        BetResult.PLACED -> BetLegState.PLACED
        BetResult.UNKNOWN -> BetLegState.UNKNOWN
        else -> {
            when (leg.inPlay) {
                true -> BetLegState.IN_PLAY
                false -> BetLegState.NONE
            }
        }
    }
}

fun Leg.toBetLegModel(): BetLeg {
    // A null or blank price gives an empty actualOdds list, and null handicaps are dropped.
    // Missing modifiers give false and 0, and a rule4 of "10" gives 10 while non-numeric text
    // gives 0. deadHeat is true whenever the field is present, and sportMeeting is null if
    // eventPaths is empty.
    return BetLeg(
        betResult = mapBetResultToEvtaVioState(this, this.result),
        sportId = this.sportId,
        outcomeDescription = this.outcome.description,
        descriptions = listOf(
            "${this.market.description}, ${this.periodDescription}",
            this.event.description
        ),
        actualOdds = (listOf(this.odds?.formattedFinal ?: "") as Iterable<String>).filter { it.isNotBlank() },
        handicaps = listOf(
            this.outcome.result.handicap1,
            this.outcome.result.handicap2
        ).filterNotNull().map { it.toString() },
        marketGroupId = this.event.id,
        bogEligible = this.bogEnabled,
        inPlay = this.inPlay,
        battleResult = listOf(
            mapBetResultToEvtaVioState(this, this.outcome.result.result1),
            mapBetResultToEvtaVioState(this, this.outcome.result.result2)
        ),
        firstPostPlace = this.modifiers?.firstPastThePost ?: false,
        deadHeat = this.modifiers?.deadHeat != null,
        rule4 = this.modifiers?.rule4?.toIntOrNull() ?: 0,
        oldMeetingId = this.meetingId,
        sportMeeting = this.eventPaths.getOrNull(0)?.description,
        distance = this.distance,
        startTime = this.event.startTime,
        isVirtualSport = this.isVirtualSport
    )
}
