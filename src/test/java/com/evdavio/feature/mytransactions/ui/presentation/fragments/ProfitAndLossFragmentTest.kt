package com.evdavio.feature.mytransactions.ui.presentation.fragments

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.profitandloss.ProfitAndLossViewModel
import app.transactions.TransactionsComponent
import app.usecases.ChartUseCase
import app.usecases.NetDepositUseCase
import app.usecases.ProfitAndLossUseCase
import app.usecases.TransactionsRepository
import appserver.AppServer
import com.evdavio.apiclient.data.services.mytransactions.MyTransactionsApiService
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import locator.ServiceLocator
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import testsupport.awaitMain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfitAndLossFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aCategoryAndPeriodShowTheirProfitStakesAndChart() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        server.transactions += AppServer.Transaction("BET", "10".toBigDecimal(), now - 3 * day, "sports", "25".toBigDecimal())
        server.transactions += AppServer.Transaction("BET", "5".toBigDecimal(), now - 2 * day, "sports")
        server.transactions += AppServer.Transaction("BET", "8".toBigDecimal(), now - 20 * day, "sports")
        server.transactions += AppServer.Transaction("BET", "4".toBigDecimal(), now - day, "casino")
        val service = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(MyTransactionsApiService::class.java)
        // What TransactionsModule.inject sets, registered as the Application registers its components.
        ServiceLocator.register(listOf(object : TransactionsComponent {
            override fun inject(viewModel: ProfitAndLossViewModel) {
                viewModel.netDepositUseCase = NetDepositUseCase(TransactionsRepository(service))
                viewModel.profitAndLossUseCase = ProfitAndLossUseCase(TransactionsRepository(service))
                viewModel.chartUseCase = ChartUseCase(TransactionsRepository(service))
            }
        }))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProfitAndLossFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val state = fragment.viewModel.profitAndLossState
        val card = fragment.binding.itemCard

        awaitMain { state.categories.value != null }
        assertEquals(listOf("Today", "Last 7 days", "Last 30 days"), state.filters.value!!.map { it.label })
        state.tabSelection.onNext(0)
        state.periodSubject.onNext(1)
        awaitMain { card.titleSection.titleText.text.isNotEmpty() }

        assertEquals("10.00", card.titleSection.titleText.text.toString())
        assertEquals("15.00", card.detailsSection.firstText.text.toString())
        assertEquals(View.VISIBLE, card.chartSection.root.visibility)
        assertEquals(listOf(15f, 10f), card.chartSection.content.data!!.dataSets.single().entries.map { it.y })
        assertEquals(0f, card.chartSection.content.axisLeft.limitLines.single().limit)

        state.tabSelection.onNext(1)
        state.periodSubject.onNext(0)
        awaitMain { fragment.binding.profitAndLossUpdate.text.isNotEmpty() }
        assertEquals("No Casino bets in this period", fragment.binding.profitAndLossUpdate.text.toString())
        assertEquals(View.GONE, card.chartSection.root.visibility)
    }
}
