/*
 * Covers the full betslip's click handling. Each click pushed into the fragment's view clicks is
 * resolved against sign-in state and cash balance into a bet state, and when the bet can go ahead
 * the selections are sent for placing. A second test subscribes an event-bus recorder to the
 * presenter's bus and checks that a row's each-way tap settles that bet's stake.
 */
package com.evdavio.feature.jalvedor.ui.fragments.full

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.jalvedor.messages.StakeSettledMessage
import com.evdavio.bettingapp.R
import com.evdavio.core.accountmanager.AccountData
import com.evdavio.feature.jalvedor.domain.data.models.BetOutcome
import com.evdavio.feature.jalvedor.domain.data.models.BetState
import com.evdavio.feature.jalvedor.domain.data.models.OddsPrice
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import databinding.FullBetslipBinding
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.addFullBetslip

@RunWith(RobolectricTestRunner::class)
class FullJalvedorClicksTest {

    @Test
    fun aClickOnTheBetslipResolvesTheBetStateAndPlacesTheBetsWhenReady() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = addFullBetslip(activity)
        val presenter = fragment.presenter
        // One single with a stake of 25.0 at decimal odds 2.0; the balances below are measured
        // against this stake.
        presenter.dataProvider.selections[7] =
            SingleBet(BetOutcome(7, "Home", OddsPrice(2.0, "1/1")), false).apply { stake = 25.0 }
        // Subscribed before any click, so the bets sent for placing are recorded.
        val placed = presenter.dataProvider.betsToPlace.test()
        val click = fragment.requireView()

        // No one is signed in yet, so the click stops at the logged-out state.
        fragment.viewClicks.onNext(click)
        assertEquals(BetState.USER_LOGGED_OUT, fragment.viewModel.betState.value)

        presenter.accountManager.signIn("ann")
        presenter.accountManager.balances = AccountData.Balances(cash = 10.0)
        fragment.viewClicks.onNext(click)
        // Signed in with 10.0 cash against a 25.0 stake, the shortfall is 25.0 − 10.0 = 15.0,
        // carried as the text "15.0".
        assertEquals(FullJalvedorViewModel.Shortfall("15.0", false), fragment.viewModel.shortfall.value)
        assertEquals(BetState.INSUFFICIENT_FUNDS, fragment.viewModel.betState.value)

        // 30.0 cash covers the 25.0 stake. Ticking the footer check box before the click is what
        // makes the presenter use the bonus balance.
        presenter.accountManager.balances = AccountData.Balances(cash = 30.0)
        (fragment.binding as FullBetslipBinding).footer.checkBox.isChecked = true
        fragment.viewClicks.onNext(click)
        assertEquals(null, fragment.viewModel.shortfall.value)
        assertEquals(BetState.PLACING_BET, fragment.viewModel.betState.value)
        assertTrue(presenter.useBonusBalance)
        // The one selection is sent for placing as a single list holding that bet.
        assertEquals(listOf(listOf(presenter.dataProvider.selections[7])), placed.values())
    }

    class Recorder {
        val settled = mutableListOf<StakeSettledMessage>()

        @Subscribe
        fun on(message: StakeSettledMessage) {
            settled += message
        }
    }

    @Test
    fun theEachWayTapOfABetRowSettlesItsStakeWithTheEachWayChoice() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = addFullBetslip(activity)
        val recorder = Recorder().also { fragment.presenter.bus.register(it) }
        fragment.presenter.dataProvider.selections[7] =
            SingleBet(BetOutcome(7, "Home", OddsPrice(2.0, "1/1")), false).apply { stake = 2.5 }
        fragment.showBets()
        val list = (fragment.binding as FullBetslipBinding).jalvedorBetList
        list.measure(0, 0)
        list.layout(0, 0, 480, 4000)

        list.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.textview_jalvedor_bet_modal_eachway_checkbox)!!.performClick()

        // Exactly one settled message, for bet 7 with its stake of 2.5, triggered by the each-way
        // tap alone.
        assertEquals(listOf(StakeSettledMessage(7, true, 2.5, true)), recorder.settled)
    }
}
