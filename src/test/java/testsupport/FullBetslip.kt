package testsupport

import accountcheck.AccountCheck
import androidx.appcompat.app.AppCompatActivity
import app.datasource.JalvedorDataTransformer
import app.jalvedor.JalvedorDataSourceFactory
import betslipdomain.GetStakeUseCase
import betslipmapping.JalvedorErrorMapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.FullJalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import cta.CtaNavigator
import io.reactivex.schedulers.Schedulers
import linechanges.LineChangeSubscriptions
import logging.LogSink
import minibetslip.MiniJalvedorReducer
import okhttp3.OkHttpClient
import rowmapping.BetToRowMapper
import storage.LocalStorage

/** The full betslip over its presenter's own parts (no push server), added to [activity]'s content. */
fun addFullBetslip(activity: AppCompatActivity): FullJalvedorFragment {
    val provider = JalvedorDataProvider()
    val bus = Bus()
    val accountManager = AccountManagerProxy()
    val flag = FeatureFlag(emptyMap())
    // provider is shared with the data-source factory, and accountManager and flag are shared with
    // UpdateAccountHelper, so the presenter and its helpers read and write the same state.
    val presenter = FullJalvedorPresenter(
        accountManager, CtaNavigator(), bus, LocalStorage(activity), BetToRowMapper(), provider, JalvedorErrorMapper(),
        false, false, JalvedorDataSourceFactory(provider, JalvedorDataTransformer()),
        UpdateAccountHelper(accountManager, AccountCheck(), flag),
        LineChangeSubscriptions(bus, WebSocketService(OkHttpClient(), "ws://127.0.0.1:1"), "brand"), flag,
    )
    // The presenter is set before the fragment is added, because commitNow runs the fragment's
    // lifecycle straight away.
    val fragment = FullJalvedorFragment().apply { this.presenter = presenter }
    // commitNow adds the fragment synchronously, so it is attached and its view is built by the
    // time it is returned.
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}

/** The quick betslip's presenter over its own parts (no push server), running on the calling thread. */
fun quickBetslipPresenter(): JalvedorPresenter {
    val provider = JalvedorDataProvider()
    // One factory instance serves both the reducer and the presenter, so both work from the same
    // provider.
    val calculators = JalvedorDataSourceFactory(provider, JalvedorDataTransformer())
    val bus = Bus()
    val accountManager = AccountManagerProxy()
    val flag = FeatureFlag(emptyMap())
    // Trampoline schedulers run work on the calling thread right away, so a test sees the
    // presenter's results without waiting or advancing any scheduler.
    return JalvedorPresenter(
        Schedulers.trampoline(), Schedulers.trampoline(), provider, accountManager, GetStakeUseCase(), LogSink(), bus,
        UpdateAccountHelper(accountManager, AccountCheck(), flag), JalvedorErrorMapper(),
        MiniJalvedorReducer(CtaNavigator(), calculators), calculators,
        LineChangeSubscriptions(bus, WebSocketService(OkHttpClient(), "ws://127.0.0.1:1"), "brand"), flag,
    )
}
