/*
 * Checks the profit and loss fragment against a local server seeded with bets in two categories at
 * different ages. After the history module's components are registered, the fragment loads its
 * categories and filters. A tab selection picks the category and a period pick picks the filter.
 * The card then shows profit, stakes and a chart, or a no-bets notice when the period holds none.
 * A second test checks that a statement request shows loading until the server's statement link
 * comes back as an event.
 */
package com.evdavio.feature.mytransactions.ui.presentation.fragments

import android.view.View
import app.ui.callbacks.StateMappingFunction
import androidx.fragment.app.FragmentActivity
import appserver.AppServer
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import components.ComponentRegistry
import history.HistoryComponentProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.awaitMain
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class ProfitAndLossFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() { server.stop(); stopKoin() }

    @Test
    fun aCategoryAndPeriodShowTheirProfitStakesAndChart() {
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // Three sports bets: 10 staked returning 25 three days back, 5 staked with no return two
        // days back, and 8 staked twenty days back, outside the seven-day period.
        server.transactions += AppServer.Transaction("BET", "10".toBigDecimal(), now - 3 * day, "sports", "25".toBigDecimal())
        server.transactions += AppServer.Transaction("BET", "5".toBigDecimal(), now - 2 * day, "sports")
        server.transactions += AppServer.Transaction("BET", "8".toBigDecimal(), now - 20 * day, "sports")
        // The only casino bet is a day old, so it falls outside Today.
        server.transactions += AppServer.Transaction("BET", "4".toBigDecimal(), now - day, "casino")
        // As the history module registers it at start.
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        // Registered before the fragment is added, as the history module does at application
        // start.
        ComponentRegistry.register(HistoryComponentProvider(app.getDeps()).components())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProfitAndLossFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val state = fragment.viewModel.profitAndLossState
        val card = fragment.binding.itemCard

        // Categories arrive from the server, so the selections below wait until they are loaded.
        awaitMain { state.categories.value != null }
        assertEquals(listOf("Today", "Last 7 days", "Last 30 days"), state.filters.value!!.map { it.label })
        state.tabSelection.onNext(0)
        // Picks period index 1, Last 7 days, as the later check on the selected filter confirms.
        StateMappingFunction(fragment, 8)(1)
        awaitMain { card.titleSection.titleText.text.isNotEmpty() }

        // Within seven days, profit is (25 − 10) + (0 − 5) = 10.00 and stakes are 10 + 5 = 15.00.
        assertEquals("10.00", card.titleSection.titleText.text.toString())
        assertEquals("15.00", card.detailsSection.firstText.text.toString())
        assertEquals(View.VISIBLE, card.chartSection.root.visibility)
        // The chart steps through the running profit: 15 after the first bet, then 10 after the
        // second, with a limit line at zero.
        assertEquals(listOf(15f, 10f), card.chartSection.content.data!!.dataSets.single().entries.map { it.y })
        assertEquals(0f, card.chartSection.content.axisLeft.limitLines.single().limit)

        // A period index past the filters keeps the selected period, and later picks still apply.
        state.periodSubject.onNext(5)
        assertEquals("Last 7 days", state.selectedFilter.value!!.label)

        state.tabSelection.onNext(1)
        state.periodSubject.onNext(0)
        awaitMain { fragment.binding.profitAndLossUpdate.text.isNotEmpty() }
        // The casino tab with Today holds no bets, so the card shows the notice and hides the
        // chart.
        assertEquals("No Casino bets in this period", fragment.binding.profitAndLossUpdate.text.toString())
        assertEquals(View.GONE, card.chartSection.root.visibility)
    }

    @Test
    fun aStatementRequestIsLoadingUntilItsLinkArrives() {
        val app = RuntimeEnvironment.getApplication() as ObbeVikTestApp
        ComponentRegistry.register(HistoryComponentProvider(app.getDeps()).components())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ProfitAndLossFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = fragment.viewModel
        val events = viewModel.events.test()

        // The export signal sets loading at once; the link then comes back as a single event and
        // loading turns off.
        viewModel.profitAndLossState.exportSignal.onNext(Unit)
        assertTrue(viewModel.isLoading.value!!)
        awaitMain { events.values().isNotEmpty() }
        assertFalse(viewModel.isLoading.value!!)
        // The statement link is the server's base URL followed by the statement path.
        assertEquals(server.baseUrl + "mytransactions/statement", events.values().single().url)
    }
}
