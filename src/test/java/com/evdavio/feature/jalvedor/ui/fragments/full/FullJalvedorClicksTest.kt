package com.evdavio.feature.jalvedor.ui.fragments.full

import androidx.appcompat.app.AppCompatActivity
import com.evdavio.core.accountmanager.AccountData
import com.evdavio.feature.jalvedor.domain.data.models.BetOutcome
import com.evdavio.feature.jalvedor.domain.data.models.BetState
import com.evdavio.feature.jalvedor.domain.data.models.OddsPrice
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import databinding.FullBetslipBinding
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
        presenter.dataProvider.selections[7] =
            SingleBet(BetOutcome(7, "Home", OddsPrice(2.0, "1/1")), false).apply { stake = 25.0 }
        val placed = presenter.dataProvider.betsToPlace.test()
        val click = fragment.requireView()

        fragment.viewClicks.onNext(click)
        assertEquals(BetState.USER_LOGGED_OUT, fragment.viewModel.betState.value)

        presenter.accountManager.signIn("ann")
        presenter.accountManager.balances = AccountData.Balances(cash = 10.0)
        fragment.viewClicks.onNext(click)
        assertEquals(FullJalvedorViewModel.Shortfall("15.0", false), fragment.viewModel.shortfall.value)
        assertEquals(BetState.INSUFFICIENT_FUNDS, fragment.viewModel.betState.value)

        presenter.accountManager.balances = AccountData.Balances(cash = 30.0)
        (fragment.binding as FullBetslipBinding).footer.checkBox.isChecked = true
        fragment.viewClicks.onNext(click)
        assertEquals(null, fragment.viewModel.shortfall.value)
        assertEquals(BetState.PLACING_BET, fragment.viewModel.betState.value)
        assertTrue(presenter.useBonusBalance)
        assertEquals(listOf(listOf(presenter.dataProvider.selections[7])), placed.values())
    }
}
