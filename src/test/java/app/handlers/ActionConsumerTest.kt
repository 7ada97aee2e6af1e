/*
 * Builds the real quick and full betslip presenters on shared collaborators and drives
 * ActionConsumer with ToggleState actions. On the quick path the consumer wraps a
 * CallbackDispatcher, and the test captures Timber messages through a planted tree. On the full
 * path the test subscribes to the presenter's actions stream and checks what it emits.
 */
package app.handlers

import accountcheck.AccountCheck
import app.datasource.JalvedorDataTransformer
import app.jalvedor.JalvedorDataSourceFactory
import app.ui.callbacks2.CallbackDispatcher
import betslipdomain.GetStakeUseCase
import betslipmapping.JalvedorErrorMapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.ui.presenters.FullJalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import cta.CtaNavigator
import io.reactivex.schedulers.Schedulers
import jalvedor.action.JalvedorAction
import jalvedor.action.NoAction
import jalvedor.action.ToggleState
import linechanges.LineChangeSubscriptions
import logging.LogSink
import minibetslip.MiniJalvedorReducer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rowmapping.BetToRowMapper
import storage.LocalStorage
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class ActionConsumerTest {

    private val logged = mutableListOf<String>()
    /**
     * Collects only the message text of each log call made while the tree is planted.
     */
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += message
        }
    }

    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun theEachWaySwitchIsLoggedAndTheFullBetslipGetsItsAction() {
        Timber.plant(tree)
        val provider = JalvedorDataProvider()
        // The same data provider and calculators are shared by both presenters.
        val calculators = JalvedorDataSourceFactory(provider, JalvedorDataTransformer())
        val bus = Bus()
        val accountManager = AccountManagerProxy()
        val flag = FeatureFlag(emptyMap())
        val subscriptions = LineChangeSubscriptions(bus, WebSocketService(OkHttpClient(), "ws://127.0.0.1:1"), "brand")
        // Trampoline schedulers run work on the calling thread, so the effects are in place by the
        // time accept returns.
        val quick = JalvedorPresenter(
            Schedulers.trampoline(), Schedulers.trampoline(), provider, accountManager, GetStakeUseCase(), LogSink(), bus,
            UpdateAccountHelper(accountManager, AccountCheck(), flag), JalvedorErrorMapper(),
            MiniJalvedorReducer(CtaNavigator(), calculators), calculators, subscriptions, flag,
        )
        // The betslip's event stream passes each action through the dispatcher's each-way case first.
        ActionConsumer(CallbackDispatcher(quick, 7), 3).accept(ToggleState(true))
        // Exactly one message arrives for one accepted action.
        assertEquals(listOf("eachWayChanged"), logged)

        // The full presenter shares the bus, account manager, flag and subscriptions with the
        // quick one.
        val full = FullJalvedorPresenter(
            accountManager, CtaNavigator(), bus, LocalStorage(RuntimeEnvironment.getApplication()), BetToRowMapper(),
            provider, JalvedorErrorMapper(), false, false, calculators,
            UpdateAccountHelper(accountManager, AccountCheck(), flag), subscriptions, flag,
        )
        val actions = mutableListOf<JalvedorAction>()
        // The subscription is made before accept so that the emission is captured.
        full.actions.subscribe { actions += it }
        // On the full betslip, whatever arrives sets off the stateless action.
        ActionConsumer(full, 2).accept(ToggleState(false))
        // One accepted action yields exactly one NoAction.
        assertEquals(listOf<JalvedorAction>(NoAction), actions)
    }
}
