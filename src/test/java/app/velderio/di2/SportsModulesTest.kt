/*
 * Starts Koin with the velderio and main modules and checks that ServiceImpl is created anew on
 * each get while sharing one repository. It then runs ComponentLambda(1) over a BraraTro and an
 * Overview. The BraraTro must become one BraraTroUiState. The Overview's events must become
 * EventOverviewUiState groups headed "In-Play", "Today" or the event's formatted date. Koin and
 * the fake server are stopped after each test.
 */
package app.velderio.di2

import app.betting.Outcome
import app.braratro.ui.BraraTroUiState
import app.braratro.ui.EventOverviewUiState
import app.koin.KoinModules
import appserver.AppServer
import com.evdavio.feature.velderio.core.domain.model.sportcomponent.Outcomes
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import outcomes.OutcomesTemplate
import service.ServiceImpl
import update.ComponentUpdate
import velderio.overview.models.BraraTro
import velderio.overview.models.Event
import velderio.overview.models.Market
import velderio.overview.models.OutcomeLayout
import velderio.overview.models.Overview
import java.text.SimpleDateFormat
import java.util.Locale
import velderio.overview.models.Outcome as OverviewOutcome

@RunWith(RobolectricTestRunner::class)
class SportsModulesTest {
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun eachServiceIsNewOverTheOneRepositoryAndItsApi() {
        // The application context is given to Koin because the modules' definitions may need it,
        // and stopKoin in stop() resets the global context afterwards.
        val koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(KoinModules.koinVeldeRioModule, KoinModules.koinMainModule)
        }.koin
        val first = koin.get<ServiceImpl>()
        val second = koin.get<ServiceImpl>()
        // Two gets must give two services, but the same repository, so the repository is shared
        // while each service is new.
        assertNotSame(first, second)
        assertSame(first.repository, second.repository)
    }

    @Test
    fun componentsBecomeOneStatePerBraraTroEventAndPerDayGroup() {
        // Milliseconds in one day.
        val day = 24 * 60 * 60 * 1000L
        val now = System.currentTimeMillis()
        val outcomes = Outcomes("Match", "Full time", listOf(Market(listOf(OverviewOutcome("2.0", "Home", listOf("Home to win"))))))
        fun event(id: Long, time: Long, inPlay: Boolean) = Event(id, "A v B", time, "A", "B", outcomes, inPlay)
        // Ten days ahead, so event 3 falls outside today and is headed by its date.
        val later = now + 10 * day
        // ComponentLambda(1) is called with the previous update and the new components, and the
        // result is cast to ComponentUpdate.
        val update = ComponentLambda(1)(
            ComponentUpdate(emptyList()),
            listOf(
                BraraTro(listOf(event(7, now, false)), ""),
                Overview(listOf("1"), listOf("home"), OutcomeLayout.ROW, listOf(event(1, now, true), event(2, now, false), event(3, later, false)), ""),
            ),
        ) as ComponentUpdate

        val brara = update.components[0] as BraraTroUiState
        // The BraraTro's state is keyed by its event id, 7, and titled with the event's name.
        assertEquals(listOf(7L, "A v B"), listOf(brara.key, brara.title))
        assertEquals(listOf(Outcome("2.0", "Home", legs = listOf("Home to win"))), brara.outcomes)
        // Every component after the BraraTro must be an overview group.
        val groups = update.components.drop(1).map { it as EventOverviewUiState }
        // Formats the later date with the same pattern and default locale that the group header is
        // expected to use.
        val laterKey = SimpleDateFormat("EEE d MMM", Locale.getDefault()).format(later)
        // Event 1 is in play, event 2 is today and not in play, and event 3 is ten days out,
        // giving three groups in that order.
        assertEquals(listOf("In-Play", "Today", laterKey), groups.map { it.eventHeader })
        val template = groups[0].eventStates.single().outcomesTemplate
        // The Overview's ROW layout must give a horizontal outcomes template.
        assertEquals(OutcomesTemplate.Orientation.Horizontal, template.orientation)
        assertEquals(listOf("Match", "Full time", "2.0"), listOf(template.title, template.subtitle, template.markets[0].outcomes[0].text))
    }
}
