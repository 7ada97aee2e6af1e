package app.alleto

import accountcheck.AccountCheck
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import model.LogoModel
import okhttp3.OkHttpClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rowmapping.BetToRowMapper
import storage.LocalStorage
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ComposeScreenTest {

    @Test
    fun theBetslipDrawsItsLogoStateOnceSet() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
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
        val shown = {
            root(activity.window.decorView)?.semanticsOwner?.unmergedRootSemanticsNode?.let(::nodes).orEmpty().flatMap {
                it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text }
            }
        }

        awaitFrames(shown) { root(activity.window.decorView) != null && shown().isEmpty() }
        fragment.viewModel.uiState.value = LogoModel(isVisible = true, title = "Live now", subtitle = "Race 3")
        awaitFrames(shown) { shown() == listOf("Live now", "Race 3") }
    }
}
