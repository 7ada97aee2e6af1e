package app.profitandloss

import android.os.Looper
import app.usecases.ChartUseCase
import app.usecases.NetDepositUseCase
import app.usecases.ProfitAndLossUseCase
import app.usecases.TransactionsRepository
import appserver.AppServer
import com.evdavio.apiclient.data.services.mytransactions.MyTransactionsApiService
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProfitAndLossViewModelTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    private fun await(done: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("no reply")
    }

    @Test
    fun aCategoryAndPeriodShowTheirBetsProfitAndChart() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        server.transactions += AppServer.Transaction("BET", "10".toBigDecimal(), now - 3 * day, "sports", "25".toBigDecimal())
        server.transactions += AppServer.Transaction("BET", "5".toBigDecimal(), now - 2 * day, "sports")
        server.transactions += AppServer.Transaction("BET", "8".toBigDecimal(), now - 20 * day, "sports")
        server.transactions += AppServer.Transaction("BET", "4".toBigDecimal(), now - day, "casino")
        val service = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(MyTransactionsApiService::class.java)
        val viewModel = ProfitAndLossViewModel().apply {
            // As TransactionsModule.inject sets them.
            netDepositUseCase = NetDepositUseCase(TransactionsRepository(service))
            profitAndLossUseCase = ProfitAndLossUseCase(TransactionsRepository(service))
            chartUseCase = ChartUseCase(TransactionsRepository(service))
        }
        val state = viewModel.profitAndLossState

        state.refreshSignal.onNext(Unit)
        await { state.categories.value != null }
        assertEquals(listOf("Today", "Last 7 days", "Last 30 days"), state.filters.value!!.map { it.label })
        state.tabSelection.onNext(0)
        state.periodSubject.onNext(1)
        await { state.profitValue.value != null }

        assertEquals("sports", state.selectedCategory.value!!.id)
        assertEquals(7L, state.selectedFilter.value!!.id)
        assertEquals("10.00", state.profitValue.value)
        assertEquals("15.00", state.stakeValue.value)
        assertEquals(listOf(15f, 10f), state.chartData.value!!.dataPoints.map { it.y })
        assertTrue(state.isChartVisible.value!!)
        assertFalse(state.isEmpty.value!!)

        state.tabSelection.onNext(1)
        state.periodSubject.onNext(0)
        await { state.emptyMessage.value != null }
        assertEquals("No Casino bets in this period", state.emptyMessage.value)
        assertFalse(state.isChartVisible.value!!)
        viewModel.onCleared()
    }
}
