package testsupport

import accountcheck.AccountCheck
import androidx.appcompat.app.AppCompatActivity
import app.datasource.JalvedorDataTransformer
import app.jalvedor.JalvedorDataSourceFactory
import betslipmapping.JalvedorErrorMapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.FullJalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import cta.CtaNavigator
import linechanges.LineChangeSubscriptions
import okhttp3.OkHttpClient
import rowmapping.BetToRowMapper
import storage.LocalStorage

/** The full betslip over its presenter's own parts (no push server), added to [activity]'s content. */
fun addFullBetslip(activity: AppCompatActivity): FullJalvedorFragment {
    val provider = JalvedorDataProvider()
    val bus = Bus()
    val accountManager = AccountManagerProxy()
    val flag = FeatureFlag(emptyMap())
    val presenter = FullJalvedorPresenter(
        accountManager, CtaNavigator(), bus, LocalStorage(activity), BetToRowMapper(), provider, JalvedorErrorMapper(),
        false, false, JalvedorDataSourceFactory(provider, JalvedorDataTransformer()),
        UpdateAccountHelper(accountManager, AccountCheck(), flag),
        LineChangeSubscriptions(bus, WebSocketService(OkHttpClient(), "ws://127.0.0.1:1"), "brand"), flag,
    )
    val fragment = FullJalvedorFragment().apply { this.presenter = presenter }
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    return fragment
}
