/*
 * Tests the race finder results and race page against a local AppServer. A results fragment
 * created for race 11 lists just that race with its runner count, and tapping the row opens the
 * race page. Tapping a runner there posts a CalrinexOutcomeEvent on the shared Bus. The betslip
 * object collects those events into sent while registered. stop unregisters it before stopping the
 * server and Koin, so it does not outlive the test.
 */
package com.evdavio.feature.velderio.ui.views.fragments.calrinex

import android.os.Looper
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.init.AppContext
import app.jalvedor.messages.CalrinexOutcomeEvent
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.core.bus.Bus
import locator.ServiceLocator
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import racing.RacingComponentProvider
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class CalrinexResultFragmentTest {

    private val server = AppServer.start()
    private val sent = mutableListOf<CalrinexOutcomeEvent>()
    private val betslip = object {
        @Subscribe
        fun on(event: CalrinexOutcomeEvent) {
            sent += event
        }
    }

    @After
    fun stop() {
        Bus.getInstance().unregister(betslip)
        server.stop()
        stopKoin()
    }

    @Test
    fun theResultsListThePickedRacesAndARacePageSendsARunnerToTheBetslipOnce() {
        // Meeting 1 at Ascot with race 11 holding two runners and race 12 holding none; only race
        // 11 is passed to the fragment.
        server.raceFinderMeetings += AppServer.RaceFinderMeeting(1, "Ascot", listOf(
            AppServer.RaceFinderRace(11, "2:30 Ascot", listOf(AppServer.RaceFinderRunner(111, "Red Fox", "5.0"), AppServer.RaceFinderRunner(112, "Blue Jay", "2.5"))),
            AppServer.RaceFinderRace(12, "3:05 Ascot", emptyList())))
        // As the racing module registers its components at start.
        ServiceLocator.register(RacingComponentProvider((RuntimeEnvironment.getApplication() as AppContext).getDeps()).components())
        Bus.getInstance().register(betslip)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = CalrinexResultFragment.newInstance(longArrayOf(11))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, results).commitNow()

        val list = results.requireView() as RecyclerView
        awaitMain { results.adapter!!.itemCount == 1 }
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        // The row shows the race name with its number of runners in brackets, 2 here.
        assertEquals("2:30 Ascot (2)", (list.getChildAt(0) as TextView).text.toString())

        list.getChildAt(0).performClick()
        // Lets the transaction to the race page run.
        shadowOf(Looper.getMainLooper()).idle()
        val page = activity.supportFragmentManager.findFragmentById(android.R.id.content) as CalriNexSelectRaceFragment
        val rows = ((page.requireView() as ScrollView).getChildAt(0) as LinearLayout)
        val runners = rows.getChildAt(1) as LinearLayout
        awaitMain { runners.childCount == 2 }
        assertEquals("1. 2:30 Ascot", (rows.getChildAt(0) as TextView).text.toString())
        // The page titles the race with a leading "1." and lists Blue Jay before Red Fox, though
        // the server lists Red Fox first, each as name, two spaces, then price.
        assertEquals(listOf("Blue Jay  2.5", "Red Fox  5.0"), (0 until 2).map { (runners.getChildAt(it) as TextView).text.toString() })

        runners.getChildAt(0).performClick()
        // Two taps on the same runner yield a single event, built from runner 112, race 11, the
        // name Calrinex and the price 2.5.
        runners.getChildAt(0).performClick()
        assertEquals(listOf(CalrinexOutcomeEvent("112", "11", "Calrinex", "2.5")), sent)
    }
}
