/*
 * Tests the in-play event page against a local AppServer on a screen 1000dp tall. The first test
 * reaches the page from the In-Play tab of MainActivity's bottom bar and checks the scoreboard,
 * stream and market texts. It then toggles the market sort, pushes a new price and goes back. The
 * second test hosts the fragment alone for event 2, which the server lacks at first, and checks
 * the error and its retry. Texts are read by walking visible views in order, and taps go to the
 * single view holding a given text.
 */
package com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import appserver.AppServer
import appserver.AppServer.InPlayEvent
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.awaitFrames
import testsupport.awaitMain
import testsupport.clickable

/** The in-play event page, opened from the In-Play section's overview; its prices follow the server's. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class, qualifiers = "h1000dp")
class EventLevelFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /** The texts shown, in order (the start time, which the device's zone sets, left out). */
    private fun texts(view: View): List<String> = when {
        // A hidden view adds nothing, nor do any of its children.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filterNot { it.startsWith("Started") }
        view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    private fun texts(activity: Activity) = texts(activity.window.decorView)

    /**
     * single fails the test unless exactly one view under the decor view matches the text.
     */
    private fun find(activity: Activity, text: String) =
        ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    private fun tap(activity: Activity, text: String) = find(activity, text).performClick()

    @Test
    fun anEventTappedInPlayShowsItsScoreboardStreamAndMarketsSortedAsPicked() {
        // Event 1 carries its Match Result prices, a second market Both Teams To Score, and the
        // period 2nd Half.
        server.inPlayEvents += InPlayEvent(1, "Football", 10, "Premier League", "Arsenal v Chelsea", "Arsenal", "Chelsea", "Match Result",
            listOf("Arsenal" to 2.5, "Chelsea" to 2.9), period = "2nd Half", moreMarkets = mapOf("Both Teams To Score" to listOf("Yes" to 1.8)))
        server.eventScores[1] = "1" to "0"
        // The score shows on the page as "1 - 0", and the AVAILABLE stream shows as "Live stream".
        server.eventStreams[1] = AppServer.Stream("s1", "AVAILABLE", "https://stream", "p", "HLS")
        // Without an IN_PLAY bar item, no In-Play tab appears to click.
        server.bottomBarItems += mapOf("section" to "IN_PLAY", "label" to "In-Play")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        val bar = main.findViewById<View>(R.id.main_bottom_bar)!!
        awaitFrames({ texts(main) }) { clickable(bar, "In-Play") != null }
        clickable(bar, "In-Play")!!()
        awaitFrames({ texts(main) }) { "Match Result" in texts(main) }

        (find(main, "Match Result").parent as View).performClick()
        val page = main.findViewById<View>(R.id.main_fragment_container)!!
        awaitFrames({ texts(page) }) { texts(page) == listOf("Back", "Arsenal v Chelsea", "Football", "Arsenal v Chelsea", "1 - 0", "2nd Half", "Live stream", "Sort: popular",
            "Match Result", "Arsenal 2.50", "Chelsea 2.90", "Both Teams To Score", "Yes 1.80") }
        tap(main, "Sort: popular")
        // After the sort tap, Both Teams To Score moves ahead of Match Result in the last five
        // texts.
        awaitFrames({ texts(page) }) { texts(page).takeLast(5) == listOf("Both Teams To Score", "Yes 1.80", "Match Result", "Arsenal 2.50", "Chelsea 2.90") }
        // A price the server sets reaches the market over the push gateway.
        awaitMain { "/outcome/101" in server.pushTopics }
        server.setMarket(AppServer.Market(1, 1, 1, 1, 0, mutableMapOf(101L to "2/1")))
        // The pushed price is shown as given, 2/1, replacing Arsenal's 2.50.
        awaitFrames({ texts(page) }) { "Arsenal 2/1" in texts(page) }

        tap(main, "Back")
        // Back returns to the overview, which still shows the original 2.50.
        awaitFrames({ texts(main) }) { "Back" !in texts(main) && "Arsenal 2.50" in texts(main) }
    }

    @Test
    fun anEventThatFailsToLoadShowsTheErrorAndItsRetryLoadsIt() {
        // No event 2 exists on the server yet, so the load fails.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().visible().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, EventLevelFragment.newInstance(2)).commitNow()
        awaitMain { "Sports could not be loaded. Please try again later." in texts(activity) }

        server.inPlayEvents += InPlayEvent(2, "Tennis", 20, "Wimbledon", "Alcaraz v Sinner", "Alcaraz", "Sinner", "Match Winner", emptyList())
        // Event 2 is added before Retry, so the reload finds it; having no outcomes, it shows the
        // no-markets message.
        tap(activity, "Retry")
        awaitMain { "Alcaraz v Sinner" in texts(activity) }
        assertEquals(listOf("Back", "Alcaraz v Sinner", "Tennis", "No markets are open for this event."), texts(activity))
    }
}
