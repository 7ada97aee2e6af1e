/*
 * Checks that three betslip action functions reach a real JalvedorPresenter: clear, the each-way
 * toggle and the selected-odd request. The test seeds the data provider's maps and then reads them
 * back to see the effect.
 */
package app.actions

import accountcheck.AccountCheck
import app.datasource.JalvedorDataTransformer
import app.jalvedor.JalvedorDataSourceFactory
import app.jalvedor.results.OddSelection
import app.jalvedor.results.StakeUpdate
import betslipmapping.JalvedorErrorMapper
import betslipdomain.GetStakeUseCase
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.data.models.BetOutcome
import com.evdavio.feature.jalvedor.domain.data.models.MiniJalvedorState
import com.evdavio.feature.jalvedor.domain.data.models.MultipleBet
import com.evdavio.feature.jalvedor.domain.data.models.OddsPrice
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import cta.CtaNavigator
import io.reactivex.schedulers.Schedulers
import jalvedor.action.ClearAction
import jalvedor.action.SelectedOddRequest
import jalvedor.action.ToggleState
import linechanges.LineChangeSubscriptions
import logging.LogSink
import minibetslip.MiniJalvedorReducer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Every collaborator is built directly with its constructor, not with a mocking library.
 */
class JalvedorActionFunctionsTest {

    /**
     * The presenter and the calculators share this provider, so the test sees their changes by
     * reading its maps.
     */
    private val provider = JalvedorDataProvider()
    private val calculators = JalvedorDataSourceFactory(provider, JalvedorDataTransformer())
    private val bus = Bus()
    private val accountManager = AccountManagerProxy()
    private val flag = FeatureFlag(emptyMap())
    /**
     * Both schedulers are trampoline, so Rx work runs on the calling thread and has finished by
     * the time invoke returns.
     */
    private val presenter = JalvedorPresenter(
        Schedulers.trampoline(), Schedulers.trampoline(), provider, accountManager, GetStakeUseCase(), LogSink(), bus,
        UpdateAccountHelper(accountManager, AccountCheck(), flag), JalvedorErrorMapper(),
        MiniJalvedorReducer(CtaNavigator(), calculators), calculators,
        LineChangeSubscriptions(bus, WebSocketService(OkHttpClient(), "ws://127.0.0.1:1"), "brand"), flag,
    )

    /**
     * All three actions run in order against one presenter, and clear comes first, so the later
     * checks run on an empty betslip.
     */
    @Test
    fun betslipActionsMapThroughThePresenter() {
        // Seeds one single bet, on outcome 7 at 2.5 (6/4), and one double, so clear has both kinds
        // of bet to remove.
        provider.selections[7L] = SingleBet(BetOutcome(7L, "Home", OddsPrice(2.5, "6/4")), false)
        provider.combinations["DOUBLE"] = MultipleBet("DOUBLE", 3.0, "2/1")

        // Clear empties the betslip, singles and multiples alike.
        JalvedorTakeDecreasedFunction(presenter, 0).invoke(ClearAction)
        // Both maps are checked in one assertion, so a failure here doesn't say which map still
        // holds a bet.
        assertTrue(provider.selections.isEmpty() && provider.combinations.isEmpty())

        // The each-way toggle moves the stake to the highest stake level.
        assertEquals(StakeUpdate(100000.0, false), JalvedorPresenterFunction(presenter, 1).invoke(ToggleState(true)))

        // The selected odd is the one the quick bet's state holds.
        presenter.state = MiniJalvedorState(selectedOdd = "SP")
        // The state is set just before the call, so the function must read the presenter's state
        // at the moment it is invoked.
        assertEquals(OddSelection("SP"), JalvedorDismissFunction(presenter, 0).invoke(SelectedOddRequest))
    }
}
