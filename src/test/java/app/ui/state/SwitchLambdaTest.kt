/*
 * Builds a JalvedorPresenter with trampoline schedulers, so each action is handled on the calling
 * thread before onNext returns. Four PlaceBetDelay actions are then sent, each after a new state
 * is set. A logged-out state must give LoggedOutState, and an insufficient-funds state must give
 * InsufficientFundsState with the shortfall. The last state passes both gates and gives
 * PlaceBetState carrying the delay string.
 */
package app.ui.state

import accountcheck.AccountCheck
import app.datasource.JalvedorDataTransformer
import app.jalvedor.JalvedorDataSourceFactory
import betslipdomain.GetStakeUseCase
import betslipmapping.JalvedorErrorMapper
import com.evdavio.core.accountmanager.AccountData
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.data.models.BetState
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import cta.CtaNavigator
import io.reactivex.schedulers.Schedulers
import jalvedor.action.PlaceBetDelay
import jalvedor.state.InsufficientFundsState
import jalvedor.state.LoggedOutState
import jalvedor.state.PlaceBetState
import linechanges.LineChangeSubscriptions
import logging.LogSink
import minibetslip.MiniJalvedorReducer
import com.evdavio.feature.jalvedor.domain.data.models.MiniJalvedorState
import okhttp3.OkHttpClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchLambdaTest {

    @Test
    fun aDelayedPlacementIsGatedByLoginThenFundsElseItIsPlaced() {
        val provider = JalvedorDataProvider()
        val calculators = JalvedorDataSourceFactory(provider, JalvedorDataTransformer())
        val bus = Bus()
        // These balances set the shortfalls. With a 10.0 stake, cash alone gives 10.0 − 4.0 = 6.0,
        // and with bonus funds checked the expected 8.5 is 10.0 − 1.5.
        val account = AccountManagerProxy().apply { balances = AccountData.Balances(cash = 4.0, bonus = 1.5) }
        val flag = FeatureFlag(emptyMap())
        val presenter = JalvedorPresenter(
            Schedulers.trampoline(), Schedulers.trampoline(), provider, account, GetStakeUseCase(), LogSink(), bus,
            UpdateAccountHelper(account, AccountCheck(), flag), JalvedorErrorMapper(),
            MiniJalvedorReducer(CtaNavigator(), calculators), calculators,
            LineChangeSubscriptions(bus, WebSocketService(OkHttpClient(), "ws://127.0.0.1:1"), "brand"), flag,
        )
        // Subscribed before any action, so the recorded results line up one-to-one with the four
        // placements below.
        val results = presenter.results.test()
        fun place(state: MiniJalvedorState) {
            // The state is set before each action, so each action is judged against its own state.
            presenter.state = state
            presenter.actions.onNext(PlaceBetDelay("5s"))
        }

        place(MiniJalvedorState(betState = BetState.USER_LOGGED_OUT, stake = 10.0))
        place(MiniJalvedorState(betState = BetState.INSUFFICIENT_FUNDS, stake = 10.0))
        place(MiniJalvedorState(betState = BetState.INSUFFICIENT_FUNDS, stake = 10.0, bonusFundChecked = true))
        // PRICE_CHANGED is neither logged out nor insufficient funds, so this placement goes
        // through to PlaceBetState.
        place(MiniJalvedorState(betState = BetState.PRICE_CHANGED, stake = 2.0))

        results.assertValues(LoggedOutState, InsufficientFundsState(6.0), InsufficientFundsState(8.5), PlaceBetState("5s", 0, true))
    }
}
