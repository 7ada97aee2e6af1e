/*
 * Clicks a NavigateBetHistoryView and checks that its tap listener receives exactly one betslip
 * event asking for the account's settled-bets history section.
 */
package com.evdavio.feature.evtavio.ui.presentation.ui.custom

import com.evdavio.core.navigation.model.CashierCta
import cta.BetslipActionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigateBetHistoryViewTest {

    @Test
    fun aTapAsksForTheSettledBetsHistory() {
        val view = NavigateBetHistoryView(RuntimeEnvironment.getApplication())
        val taps = mutableListOf<BetslipActionEvent>()
        // Collects every event, so a duplicate or missing event fails the list comparison.
        view.onTapListener = { taps += it }

        view.performClick()

        assertEquals(listOf(BetslipActionEvent(CashierCta.NavigateToAccountSection("ACCOUNTHISTORYSETTLEDBETS", null))), taps)
    }
}
