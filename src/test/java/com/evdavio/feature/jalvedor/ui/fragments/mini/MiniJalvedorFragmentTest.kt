package com.evdavio.feature.jalvedor.ui.fragments.mini

import accountcheck.AccountCheck
import androidx.appcompat.app.AppCompatActivity
import app.datasource.JalvedorDataTransformer
import app.jalvedor.JalvedorDataSourceFactory
import betslipdomain.GetStakeUseCase
import betslipmapping.JalvedorErrorMapper
import com.evdavio.bettingapp.R
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import cta.CtaNavigator
import databinding.MiniBetslipBinding
import io.reactivex.schedulers.Schedulers
import jalvedor.action.Refresh
import linechanges.LineChangeSubscriptions
import logging.LogSink
import minibetslip.MiniJalvedorReducer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MiniJalvedorFragmentTest {

    @Test
    fun aRefreshedSelectionIsDrawnOnTheQuickBet() {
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
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        presenter.actions.onNext(
            Refresh(true, false, false, false, 0.0, 0.0, 1L, false, false, 50.0, "Arsenal v Chelsea", "k", null, 2L,
                "Match result", "Arsenal", false, false, emptyList())
        )

        val quickBet = (fragment.binding as MiniBetslipBinding).quickBet
        assertEquals("Arsenal v Chelsea", quickBet.betTitle.text.toString())
        assertEquals(activity.getString(R.string.quick_bet_state_empty_stake), quickBet.placeBetMain.text.toString())
        assertEquals(activity.getString(R.string.quick_bet_suspended), quickBet.quickBetWarning.text.toString())
    }
}
