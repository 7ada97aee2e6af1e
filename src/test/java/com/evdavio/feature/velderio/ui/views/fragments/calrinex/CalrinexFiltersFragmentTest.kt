/*
 * Tests the race finder filters screen against a local AppServer holding one meeting of two races.
 * The racing components are registered before the fragment is added, and the list is then measured
 * and laid out by hand so view holders exist. Each won-today toggle sets a flag on its row item
 * and posts an event on the fragment's bettingServices bus, which Heard records. Picking a race in
 * the meeting row puts its id in the presenter's filters, and the screen's button opens the
 * results fragment, which lists only that race.
 */
package com.evdavio.feature.velderio.ui.views.fragments.calrinex

import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.CalrinexWonTodayHolder
import calrinex.PellaDexRowItem
import org.greenrobot.eventbus.Subscribe
import betfinderevents.ImprovingHorsesChanged
import betfinderevents.MainToggleChanged
import betfinderevents.WonTodayDistanceChanged
import filters.ToggleBase
import app.init.AppContext
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import locator.ServiceLocator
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
class CalrinexFiltersFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun aRacePickedInAMeetingRowIsWhatTheResultsShow() {
        // Meeting 4 at York with races 41 and 42, neither with runners; the test later picks race
        // 42.
        server.raceFinderMeetings += AppServer.RaceFinderMeeting(4, "York", listOf(
            AppServer.RaceFinderRace(41, "1:50 York", emptyList()), AppServer.RaceFinderRace(42, "2:25 York", emptyList())))
        // As the racing module registers its components at start.
        ServiceLocator.register(RacingComponentProvider((RuntimeEnvironment.getApplication() as AppContext).getDeps()).components())
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val filters = CalrinexFiltersFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, filters).commitNow()

        val screen = filters.requireView() as LinearLayout
        val list = screen.getChildAt(0) as RecyclerView
        // The info, toggles, won-today and odds rows, York's title and races, the footer.
        awaitMain { list.adapter!!.itemCount == 7 }
        // Laying the list out by hand in a 1000 by 5000 box binds its rows, so
        // findViewHolderForAdapterPosition can return the holders at positions 2 and 5.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        // The won-today row: each toggle is stored in the row and posted on the screen's bus as its own event.
        val wonToday = list.findViewHolderForAdapterPosition(2) as CalrinexWonTodayHolder
        // Registered only around the toggle clicks, so it hears just the eight events they post.
        val heard = Heard().also { filters.bettingServices.register(it) }
        val b = wonToday.binding
        // The click order matches both assertions below: eight flags on the row item, and eight
        // events heard in the same order.
        listOf(b.calrinexWonTodayFirst, b.calrinexWonTodaySecond, b.calrinexWonTodayThird, b.calrinexWonTodayFourth, b.calrinexWonTodayFifth,
            b.calrinexWonTodayCourse, b.calrinexWonTodayDistance, b.calrinexImprovingHorses).forEach { it.performClick() }
        assertEquals(List(8) { true }, with(wonToday.item as PellaDexRowItem) {
            listOf(firstSelected, secondSelected, thirdSelected, fourthSelected, fifthSelected, courseSelected, distanceSelected, horsesSelected)
        })
        // Each pair carries true because every toggle goes from off to on; the fourth toggle
        // arrives as MainToggleChanged, and the last two arrive as their own event types.
        assertEquals(
            listOf("ToggleChangedEvent", "EachWayBestToggleEvent", "ToggleTango", "MainToggleChanged", "ToggleEcho", "ToggleZulu",
                "WonTodayDistanceChanged", "ImprovingHorsesChanged").map { it to true },
            heard.toggles,
        )
        // The titled toggles restyle their titles as checked.
        assertEquals(List(3) { activity.getColor(2131107553) },
            listOf(b.calrinexWonTodayCourseTitle, b.calrinexWonTodayDistanceTitle, b.calrinexImprovingHorsesTitle).map { it.currentTextColor })
        filters.bettingServices.unregister(heard)

        // Position 5 is the row of York's races, after the four fixed rows and York's title.
        val meeting = list.findViewHolderForAdapterPosition(5)!!.itemView as ViewGroup
        // The meeting's toggle, then a label per race.
        assertEquals(listOf("1", "2"), (1..2).map { (meeting.getChildAt(it) as TextView).text.toString() })

        // Child 2 is the second race's label, so race 42 becomes the only filter.
        meeting.getChildAt(2).performClick()
        assertEquals(listOf(42L), filters.presenter!!.filters.toList())
        (screen.getChildAt(1) as Button).performClick()
        // Idling the main looper lets the fragment transaction to the results screen run.
        shadowOf(Looper.getMainLooper()).idle()
        val results = activity.supportFragmentManager.findFragmentById(android.R.id.content) as CalrinexResultFragment
        awaitMain { results.viewModel.races.value != null }
        // The results view model holds race 42 alone, not the unpicked race 41.
        assertEquals(listOf(42L), results.viewModel.races.value!!.map { it.eventId })
    }

    /**
     * Records each event as a name and its flag, in arrival order; EventBus delivers by parameter
     * type, so the ToggleBase handler receives its subclasses under their class names.
     */
    class Heard {
        val toggles = mutableListOf<Pair<String, Boolean>>()

        @Subscribe
        fun on(event: ToggleBase) {
            toggles += event.javaClass.simpleName to event.enabled
        }

        @Subscribe
        fun on(event: MainToggleChanged) {
            toggles += "MainToggleChanged" to event.checked
        }

        @Subscribe
        fun on(event: WonTodayDistanceChanged) {
            toggles += "WonTodayDistanceChanged" to event.checked
        }

        @Subscribe
        fun on(event: ImprovingHorsesChanged) {
            toggles += "ImprovingHorsesChanged" to event.checked
        }
    }
}
