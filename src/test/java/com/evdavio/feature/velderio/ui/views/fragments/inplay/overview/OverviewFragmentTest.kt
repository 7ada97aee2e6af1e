/*
 * Tests the in-play overview fragment against a local AppServer under the test application. show
 * hosts the fragment with an empty arguments bundle and waits on the main looper until the given
 * condition holds. shown collects the visible texts in view order. tap clicks the single view
 * holding a text and then idles the looper, so the fold is applied before the next read.
 */
package com.evdavio.feature.velderio.ui.views.fragments.inplay.overview

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import appserver.AppServer
import appserver.AppServer.InPlayEvent
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class OverviewFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /** The fragment as the main screen shows it (an empty arguments bundle), once it shows [done]. */
    private fun show(done: (OverviewFragment) -> Boolean): OverviewFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = OverviewFragment().apply { arguments = Bundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        awaitMain { done(fragment) }
        return fragment
    }

    /** The texts on screen, in order. */
    private fun shown(view: View): List<String> = when {
        // A hidden view adds nothing, nor do any of its children.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> view.children.flatMap { shown(it) }.toList()
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(page: View, text: String) {
        val found = ArrayList<View>().also { page.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        // single fails the test unless exactly one view on the page holds the text.
        found.single().performClick()
        idle()
    }

    @Test
    fun showsTheEventsInPlayByCompetitionWithTheirPricesAndTapsFoldThem() {
        server.inPlayEvents += InPlayEvent(2, "Tennis", 20, "Wimbledon", "Alcaraz v Sinner", "Alcaraz", "Sinner", "Match Winner",
            listOf("Alcaraz" to 1.8, "Sinner" to 2.0))
        // Tennis is added first, yet the expected screen lists Football first; every price shows
        // with two decimals, so 1.8 appears as 1.80.
        server.inPlayEvents += InPlayEvent(1, "Football", 10, "Premier League", "Arsenal v Chelsea", "Arsenal", "Chelsea", "Match Result",
            listOf("Arsenal" to 2.5, "Draw" to 3.2, "Chelsea" to 2.9))
        // Waits for all four adapter items before reading texts.
        val fragment = show { it.adapter.itemCount == 4 }
        // One more idle runs whatever main-thread work the adapter change left queued.
        idle()
        val page = fragment.requireView()
        assertEquals(listOf("Football - Premier League", "Arsenal v Chelsea", "Match Result", "Arsenal 2.50", "Draw 3.20", "Chelsea 2.90",
            "Tennis - Wimbledon", "Alcaraz v Sinner", "Match Winner", "Alcaraz 1.80", "Sinner 2.00"), shown(page))

        // The event's name closes its outcomes; the competition's header folds its events away.
        tap(page, "Arsenal v Chelsea")
        // Closing Arsenal v Chelsea's outcomes keeps its market title, and Tennis follows
        // directly.
        assertEquals(listOf("Football - Premier League", "Arsenal v Chelsea", "Match Result", "Tennis - Wimbledon"), shown(page).take(4))
        tap(page, "Tennis - Wimbledon")
        // Folding Tennis hides its event, leaving only its header, so the whole screen is now four
        // texts.
        assertEquals(listOf("Football - Premier League", "Arsenal v Chelsea", "Match Result", "Tennis - Wimbledon"), shown(page))
    }

    @Test
    fun nothingInPlayShowsTheEmptyMessage() {
        // With no events on the server, the fragment shows only the empty message; waiting for any
        // text keeps the read from running before the load finishes.
        val fragment = show { shown(it.requireView()).isNotEmpty() }
        assertEquals(listOf("No events are in play right now."), shown(fragment.requireView()))
    }
}
