/*
 * Checks toBetLegModel on one in-play leg and on a settled copy with odds, modifiers and event
 * paths removed, showing which model fields come from the leg and which fall back to defaults.
 */
package com.evdavio.feature.account.domain.data.mapper

import com.evdavio.apiclient.data.models.evtavio.placedbets.BetResult
import com.evdavio.feature.evtavio.domain.models.evtavio.Leg
import m8.BetLegState
import org.junit.Assert.assertEquals
import org.junit.Test

class LegMapperTest {

    private val leg = Leg(
        sportId = 2, result = null,
        outcome = Leg.Outcome("Draw", Leg.OutcomeResult(handicap2 = -1.5, result1 = BetResult.PUSH_WON)),
        market = Leg.Market("Match result"), periodDescription = "Full time",
        event = Leg.Event(40, "Ayr v Troon", 1_700_000_000_000), odds = Leg.Odds("7/2"),
        bogEnabled = true, inPlay = true, modifiers = Leg.Modifiers(null, "1/2", "x"), meetingId = 8,
        eventPaths = listOf(Leg.EventPath("Ayr")), distance = "2m", isVirtualSport = false,
    )

    @Test
    fun aLegWithoutAResultShowsWhetherItIsInPlayAndKeepsOnlyWhatItHas() {
        val model = leg.toBetLegModel()
        // With result null, betResult follows inPlay and is IN_PLAY here; battleResult pairs the
        // outcome's result1 (PUSH_WON) with that same in-play state.
        assertEquals(BetLegState.IN_PLAY, model.betResult)
        assertEquals(listOf(BetLegState.PUSH_WON, BetLegState.IN_PLAY), model.battleResult)
        assertEquals(listOf("Match result, Full time", "Ayr v Troon"), model.descriptions)
        assertEquals(listOf("7/2"), model.actualOdds)
        assertEquals(listOf("-1.5"), model.handicaps)
        // With modifiers present deadHeat is true and rule4 is 0; sportMeeting is the first event
        // path's name, Ayr.
        assertEquals(listOf(false, true, 0, "Ayr"), listOf(model.firstPostPlace, model.deadHeat, model.rule4, model.sportMeeting))

        val settled = leg.copy(result = BetResult.LOST, inPlay = false, odds = null, modifiers = null, eventPaths = emptyList())
            .toBetLegModel()
        assertEquals(BetLegState.LOST, settled.betResult)
        // Not in play, the second battleResult entry is NONE; null odds give an empty actualOdds
        // list; and without modifiers or event paths, deadHeat is false and sportMeeting is null.
        assertEquals(BetLegState.NONE, settled.battleResult[1])
        assertEquals(emptyList<String>(), settled.actualOdds)
        assertEquals(listOf(false, false, 0, null), listOf(settled.firstPostPlace, settled.deadHeat, settled.rule4, settled.sportMeeting))
    }
}
