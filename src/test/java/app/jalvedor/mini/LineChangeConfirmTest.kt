package app.jalvedor.mini

import accountcheck.AccountCheck
import androidx.appcompat.app.AppCompatActivity
import app.datasource.JalvedorDataTransformer
import app.jalvedor.JalvedorDataSourceFactory
import betslipdomain.GetStakeUseCase
import betslipmapping.JalvedorErrorMapper
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import cta.CtaNavigator
import databinding.MiniBetslipBinding
import io.reactivex.schedulers.Schedulers
import linechanges.LineChangeSubscriptions
import logging.LogSink
import minibetslip.MiniJalvedorReducer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LineChangeConfirmTest {

    @Test
    fun confirmingLineChangesClosesTheDialogAndOpensTheQuickBetslip() {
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
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MiniJalvedorFragment().apply { jalvedorPresenter = presenter }
        val manager = activity.supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val toggle = (fragment.binding as MiniBetslipBinding).footer.settings.toggle
        val panel = fragment.getMiniJalvedorViewModel().panelController
        panel.collapse(0)

        toggle.isChecked = true
        manager.executePendingTransactions()
        val dialog = manager.findFragmentByTag("TAG_LINE_CHANGE_DIALOG") as BVDialogFragment
        BVDialogFragment.handlePrimaryClick(dialog, toggle)
        manager.executePendingTransactions()

        assertNull(manager.findFragmentByTag("TAG_LINE_CHANGE_DIALOG"))
        assertEquals(true, panel.changes.value.expanded)
    }
}
