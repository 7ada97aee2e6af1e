/*
 * Drives the bet builder end to end under Robolectric against an in-process AppServer: the test
 * seeds the server's fixture, bet-builder bet and tutorial, marks the network as online, launches
 * MainActivity, then finds and taps views by their text. The shown and tap helpers share one
 * lookup, text matches limited to views on screen, and tap climbs from the match to the nearest
 * ancestor with a click listener. Each step waits for the state the previous one causes, so the
 * steps must keep their order.
 */
package com.evdavio.bettingapp

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.init.AppContext
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.core.accountmanager.AccountData
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexFragment
import com.evdavio.feature.velderio.ui.views.fragments.pelladex.PellaDexTutorialDialog
import databinding.FullBetslipBinding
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.awaitFrames
import testsupport.awaitMain

/**
 * The bet builder in the running app: a fixture tapped on the start section opens its bet builder with the
 * server's market, options and tutorial; a picked option becomes its leg, and signed in the build makes the outcome,
 * which the betslip takes at the bet builder's price and places with the server.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the bet builder's lists lay out all their rows.
@Config(application = BvApplication::class, qualifiers = "h800dp")
class PellaDexTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets a freshly started
     * server, seeded before the activity is launched.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        // Koin's global context, started by the app, must be cleared, because starting Koin again
        // while one is running fails and the next test's Application starts its own.
        stopKoin()
    }

    /**
     * findViewsWithText matches case-insensitively on text that contains the query, so "France"
     * also finds "Result: France". isShown then drops any view that is hidden itself or sits
     * inside a hidden parent.
     */
    private fun shown(root: View, text: String) =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.filter { it.isShown }

    /**
     * single() throws unless exactly one shown view matches. The walk up the parents lets a tap on
     * a label reach the row that handles the click, and first() throws if no ancestor has a
     * listener.
     */
    private fun tap(root: View, text: String) = generateSequence(shown(root, text).single()) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()

    /**
     * The default flag marks an option as picked before any tap, which is why England starts as
     * the only selected leg.
     */
    private fun option(id: Long, title: String, default: Boolean) =
        mapOf("title" to title, "tags" to emptyList<String>(), "id" to id, "relatedSelections" to emptyList<Long>(), "default" to default)

    @Test
    fun aFixtureTappedOnTheStartSectionOpensItsBetBuilderWhosePicksBuildTheLegs() {
        server.fixtures += mapOf("id" to "7", "name" to "England v France", "startTime" to 1_000_000L, "meetingDescription" to "Group A", "pellaDexFormApiToken" to "t")
        // One market, id 3, named "Result", with one leg on it offering England (the default) and
        // France. The price "5/2" is what the betslip shows, and as a decimal it is 3.5 (5 ÷ 2 +
        // 1), which is the price the placed bet carries.
        server.pellaDexBets["7"] = mapOf("sportId" to 1, "description" to "Build England v France", "templates" to emptyList<String>(),
            "markets" to listOf(mapOf("id" to 3, "name" to "Result")), "price" to "5/2",
            "legs" to listOf(mapOf("marketId" to 3, "components" to listOf(option(11, "England", true), option(12, "France", false)))))
        // The dialog shows these three descriptions one per line, as the message check below
        // expects.
        server.pellaDexTutorial += listOf("Pick", "Build", "Bet").map { mapOf("icon" to "", "description" to it) }
        // Gives the active network the internet capability, so a connectivity check on it reports
        // the device as online.
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createDefault()).setup().visible().get()
        val screen = main.window.decorView
        awaitMain { shown(screen, "England v France").isNotEmpty() }
        tap(screen, "England v France")

        // A single space matches almost every multi-word label, so this gathers most of the
        // screen's texts for awaitFrames.
        val texts = { ArrayList<View>().also { screen.findViewsWithText(it, " ", View.FIND_VIEWS_WITH_TEXT) }.map { (it as android.widget.TextView).text } }
        awaitFrames(texts) { shown(screen, "Result: France").isNotEmpty() }
        val builder = main.supportFragmentManager.fragments.filterIsInstance<PellaDexFragment>().single()
        // Filtering the expected list by what is shown makes a failure name the missing texts,
        // instead of failing on a bare boolean.
        assertEquals(listOf("Build England v France", "Result: England, France"), listOf("Build England v France", "Result: England, France").filter { shown(screen, it).isNotEmpty() })
        assertEquals(listOf("England"), builder.selectedLegs.map { it.title })
        // The server's tutorial shows over the bet builder until its close button.
        val tutorial = builder.childFragmentManager.findFragmentByTag(PellaDexTutorialDialog.TAG) as PellaDexTutorialDialog
        assertEquals("Pick\nBuild\nBet", tutorial.dialog!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        (tutorial.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        awaitMain { builder.childFragmentManager.findFragmentByTag(PellaDexTutorialDialog.TAG) == null }
        tap(screen, "Result: France")
        // Picking France replaces England instead of adding a second leg on the same market.
        assertEquals(listOf("France"), builder.selectedLegs.map { it.title })
        // Exactly one view in the legs list names France, which shows the list has redrawn for the
        // new pick.
        awaitFrames(texts) { shown(builder.binding.pellaDexLegsRecyclerview, "France").size == 1 }

        val account = (main.application as AppContext).getDeps().appComponent.accountManagerProxy()
        account.signIn("ann")
        // A cash balance of 10 is more than the stake of 5 placed below.
        account.balances = AccountData.Balances(cash = 10.0)
        builder.binding.pellaDexBuild.performClick()
        awaitFrames(texts) { shown(screen, "Your bet is on the betslip").isNotEmpty() }

        // The made outcome is on the betslip at the bet builder's price, and placed with the server.
        val tray = main.findViewById<TextView>(R.id.main_betslip_tray)!!
        awaitMain { tray.isShown }
        assertEquals("Betslip (1)", tray.text.toString())
        tray.performClick()
        awaitMain { main.supportFragmentManager.findFragmentByTag("betslip")?.view != null }
        val binding = (main.supportFragmentManager.findFragmentByTag("betslip") as FullJalvedorFragment).binding as FullBetslipBinding
        awaitMain { binding.jalvedorBetList.findViewHolderForAdapterPosition(0) != null }
        // The made outcome's row shows the bet builder's fractional price exactly once.
        assertEquals(1, shown(binding.jalvedorBetList, "5/2").size)
        binding.jalvedorBetList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.textview_jalvedor_bet_modal_stake)!!.performClick()
        listOf("5", "Done").forEach { key -> shown(binding.jalvedorKeyboard, key).single().performClick() }
        binding.footer.placeButton.performClick()
        awaitMain { !tray.isShown }
        // placedBets must hold exactly one entry with exactly one bet in it, or single() throws.
        val placed = server.placedBets.values.single().single() as Map<*, *>
        // The made outcome's id, a stake of 5 typed on the keypad, and 3.5, which is the decimal
        // form of the 5/2 price.
        assertEquals(listOf("1", "5.0", "3.5"), listOf(placed["outcomeId"], placed["stake"], placed["price"]).map { it.toString() })
    }
}
