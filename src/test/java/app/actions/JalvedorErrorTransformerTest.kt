package app.actions

import accountcheck.AccountCheck
import app.datasource.JalvedorDataTransformer
import app.jalvedor.JalvedorDataSourceFactory
import betslipdomain.GetStakeUseCase
import betslipmapping.JalvedorErrorMapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.entity.ErrorDetails
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import cta.CtaNavigator
import io.reactivex.schedulers.Schedulers
import jalvedor.action.ErrorDetailsAction
import linechanges.LineChangeSubscriptions
import logging.LogSink
import minibetslip.MiniJalvedorReducer
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class JalvedorErrorTransformerTest {

    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            logged += message
        }
    }

    @After
    fun uproot() = Timber.uproot(tree)

    @Test
    fun errorDetailsAreReportedThenHandedOnAndTheirEndNoted() {
        Timber.plant(tree)
        val provider = JalvedorDataProvider()
        val calculators = JalvedorDataSourceFactory(provider, JalvedorDataTransformer())
        val bus = Bus()
        val accountManager = AccountManagerProxy()
        val flag = FeatureFlag(emptyMap())
        val presenter = JalvedorPresenter(
            Schedulers.trampoline(), Schedulers.trampoline(), provider, accountManager, GetStakeUseCase(), LogSink(), bus,
            UpdateAccountHelper(accountManager, AccountCheck(), flag), JalvedorErrorMapper(),
            MiniJalvedorReducer(CtaNavigator(), calculators), calculators,
            LineChangeSubscriptions(bus, WebSocketService(OkHttpClient(), "ws://127.0.0.1:1"), "brand"), flag,
        )
        val results = presenter.results.test()
        val action = ErrorDetailsAction(null, listOf(ErrorDetails(7, 12, "stake too high")))

        presenter.actions.onNext(action)

        results.assertValues(action)
        assertEquals(listOf("Betslip error: errorDetails", "errorDetails"), logged)
    }
}
