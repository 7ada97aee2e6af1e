/*
 * Opens My Bets through the main activity's bottom bar and reads the visible texts of the
 * placed-bets list. The bottom-bar tap starts an intent, which is fed back into the same activity.
 * Open bets with a cash-out value show a "Cash out" button; settled bets are left out. A settle
 * pushed on the customer's topic or a cash-out tap removes a bet from the list. Scrolling to the
 * end of a 10-bet page loads the next page. texts walks only shown views, so hidden placeholders
 * do not appear in the expected lists.
 */
package com.evdavio.feature.evtavio.ui.presentation.ui.placedbets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import appserver.AppServer
import appserver.AppServer.MyBet
import appserver.AppServer.MyBetLeg
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import java.math.BigDecimal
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
import testsupport.awaitFrames
import testsupport.awaitMain
import testsupport.clickable

/** My bets, opened by the main screen's bottom-bar my-bets item. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class, qualifiers = "en-rGB")
class PlacedBetsFragmentTest {

    /**
     * The local server supplies the bottom bar, bets, push topics and cash-out results, and
     * records their effects.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /**
     * Depth first, in child order; any view not shown, along with its children, adds nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    /** The fragment as the main screen's bottom-bar my-bets item opens it, through the app's CTA navigator. */
    private fun open(): PlacedBetsFragment {
        // The bar shows only the items the server lists, so the test adds the my-bets item first.
        server.bottomBarItems += mapOf("section" to "MY_BETS", "label" to "My Bets")
        // visible() attaches the window, without which isShown stays false and texts would return
        // nothing.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        val bar = controller.get().findViewById<View>(R.id.main_bottom_bar)!!
        // The supplier is unused; only the condition matters, so this waits until the bar has
        // rendered a clickable "My Bets".
        awaitFrames({ null }) { clickable(bar, "My Bets") != null }
        clickable(bar, "My Bets")!!()
        // The tap starts an intent; delivering it back through newIntent lets the main activity
        // navigate to My Bets.
        controller.newIntent(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        lateinit var fragment: PlacedBetsFragment
        // My Bets is a child of one of the top-level fragments, so their child managers are
        // searched; the fragment is captured only once its view exists.
        awaitMain { controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.any { (it as? PlacedBetsFragment)?.also { f -> fragment = f }?.view != null } }
        return fragment
    }

    @Test
    fun theServersOpenBetsAreListedAndASettledOrCashedOutOneLeavesTheList() {
        // b1 has a cash-out value of 4.50 and one leg, so it gets a leg block and a cash-out
        // button.
        server.myBets += MyBet("b1", 1, BigDecimal("4.50"), title = "Arsenal to win", legs = listOf(MyBetLeg("Arsenal", "Match Result", "Arsenal v Chelsea")))
        // b2 is already settled, so it must not appear among the open bets.
        server.myBets += MyBet("b2", 2, null, title = "Sinner to win").also { it.settled = true }
        // b3 has no cash-out value, so only its title shows.
        server.myBets += MyBet("b3", 3, null, title = "Chelsea to score")
        (RuntimeEnvironment.getApplication() as BvApplication).getDeps().appComponent.accountManagerProxy().signIn("7")
        val fragment = open()
        val shown = { texts(fragment.requireView()) }
        // The leg's selection, market and event are joined with newlines into one text; the en-rGB
        // qualifier gives the £ format.
        awaitFrames(shown) { shown() == listOf("Arsenal to win", "Arsenal\nMatch Result\nArsenal v Chelsea", "Cash out £4.50", "Chelsea to score") }
        // The view model keeps the ids of the bets it has loaded, which here are only the two open
        // ones.
        assertEquals(setOf("b1", "b3"), fragment.placedBetsViewModel().betIdCache.ids)

        // The customer's bets topic tells of a bet the server settles.
        awaitMain { "/account-bets/7" in server.pushTopics }
        // Settles b3 on the server, which must reach the list through the push topic, since
        // nothing in the test reloads it.
        server.settleBet(server.myBets.last())
        awaitFrames(shown) { shown() == listOf("Arsenal to win", "Arsenal\nMatch Result\nArsenal v Chelsea", "Cash out £4.50") }

        // Exactly one view has this text, the cash-out button; tapping it cashes out b1.
        ArrayList<View>().also { fragment.requireView().findViewsWithText(it, "Cash out £4.50", View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        // With no open bets left, the list shows its empty message instead.
        awaitFrames(shown) { shown() == listOf("You have no open bets.") }
        assertEquals("CASHED_OUT", server.myBets.first().result)
    }

    @Test
    fun theListsEndAsksForTheNextPage() {
        (1..12).forEach { server.myBets += MyBet("b$it", 1, null, title = "Bet $it") }
        val fragment = open()
        val list = fragment.binding.recyclerView
        // The first request returns a page of 10 bets.
        awaitMain { fragment.placedBetsAdapter.itemCount == 10 }
        // Scrolling far past the end reaches the last item, which makes the list ask for page 1.
        list.scrollBy(0, 1_000_000)
        awaitMain { fragment.placedBetsAdapter.itemCount == 12 }
        // The second page is appended after the first, so the last item is the 12th bet.
        assertEquals("Bet 12", fragment.placedBetsAdapter.bets.last().title)
    }
}
