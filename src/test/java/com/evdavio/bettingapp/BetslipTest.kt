package com.evdavio.bettingapp

import android.view.View
import android.widget.TextView
import app.init.AppContext
import appserver.AppServer
import appserver.AppServer.InPlayEvent
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.core.accountmanager.AccountData
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import com.evdavio.feature.jalvedor.ui.fragments.PlacedBetsFragment
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import databinding.FullBetslipBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitFrames
import testsupport.awaitMain
import testsupport.clickable

/**
 * The betslip in the running app: an outcome tapped on the In-Play section shows the betslip's tray, whose tap
 * opens the full betslip, whose selection takes the price the server pushes; a stake typed on its keypad, the place button asks a logged-out user to log in, and
 * places the bet with the server once the user is logged in, and the bets-placed sheet lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class BetslipTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    private fun tap(root: View, text: String) =
        ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()

    @Test
    fun anOutcomeTappedInPlayReachesTheBetslipWhoseBetTheServerTakesOnceLoggedIn() {
        server.inPlayEvents += InPlayEvent(1, "Football", 10, "Premier League", "Arsenal v Chelsea", "Arsenal", "Chelsea", "Match Result",
            listOf("Arsenal" to 2.5, "Chelsea" to 2.9))
        server.bottomBarItems += mapOf("section" to "IN_PLAY", "label" to "In-Play")
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createDefault()).setup().visible().get()
        val screen = main.window.decorView
        val bar = main.findViewById<View>(R.id.main_bottom_bar)!!
        awaitFrames({ bar }) { clickable(bar, "In-Play") != null }
        clickable(bar, "In-Play")!!()
        awaitMain { ArrayList<View>().also { screen.findViewsWithText(it, "Arsenal 2.50", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        tap(screen, "Arsenal 2.50")
        val tray = main.findViewById<TextView>(R.id.main_betslip_tray)!!
        awaitMain { tray.isShown }
        assertEquals("Betslip (1)", tray.text.toString())

        tray.performClick()
        awaitMain { main.supportFragmentManager.findFragmentByTag("betslip")?.view != null }
        val betslip = main.supportFragmentManager.findFragmentByTag("betslip") as FullJalvedorFragment
        val binding = betslip.binding as FullBetslipBinding
        awaitMain { binding.jalvedorBetList.findViewHolderForAdapterPosition(0) != null }
        binding.jalvedorBetList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.textview_jalvedor_bet_modal_stake)!!.performClick()
        tap(binding.jalvedorKeyboard, "5")
        tap(binding.jalvedorKeyboard, "Done")

        // A price the server sets reaches the selection over the push gateway.
        awaitMain { "/outcome/101" in server.pushTopics }
        server.setMarket(AppServer.Market(1, 1, 1, 1, 0, mutableMapOf(101L to "2/1")))
        awaitMain { ArrayList<View>().also { binding.jalvedorBetList.findViewsWithText(it, "2/1", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }

        // Logged out, the place button opens the login screen.
        binding.footer.placeButton.performClick()
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(main.application).nextStartedActivity.component?.className)

        val account = (main.application as AppContext).getDeps().appComponent.accountManagerProxy()
        account.signIn("ann")
        account.balances = AccountData.Balances(cash = 10.0)
        binding.footer.placeButton.performClick()
        awaitMain { !tray.isShown }
        val placed = server.placedBets.values.single().single() as Map<*, *>
        assertEquals(listOf("101", "5.0"), listOf(placed["outcomeId"].toString(), placed["stake"].toString()))
        assertEquals(null, main.supportFragmentManager.findFragmentByTag("betslip"))

        // The bets-placed sheet lists the bet; its done button closes it.
        val sheet = main.supportFragmentManager.findFragmentByTag("bets_placed") as PlacedBetsFragment
        awaitMain { sheet.view?.let { ArrayList<View>().also { found -> it.findViewsWithText(found, "Stake 5.00", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() } == true }
        sheet.requireView().findViewById<View>(R.id.bets_placed_done)!!.performClick()
        awaitMain { main.supportFragmentManager.findFragmentByTag("bets_placed") == null }
    }
}
