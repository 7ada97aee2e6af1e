/*
 * Checks RenbeLorFragment's screens in Robolectric against zone data served by AppServer. texts
 * walks the unmerged Compose semantics tree of a fragment's view and gathers every text it shows.
 * One test goes from a CTA through RenbeLorCtaHandler and RenbeLorNavigation to the MainActivity
 * that was started, and waits for the player's codes. The other hosts the fragment once per prize
 * screen and checks each screen's own content, including a final prize that has no cards.
 */
package com.evdavio.feature.renbelor.zone.ui.presentation

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.init.AppContext
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.core.navigation.model.RenbeLorCta
import crackthecodezone.PrizeScreen
import crackthecodezone.ZoneParams
import crackthecodezone.ZoneType
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import renbelor.RenbeLorCtaHandler
import renbelor.RenbeLorNavigation
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class RenbeLorFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        // Stops the global Koin context after each test so the next test's Application can start
        // it again.
        stopKoin()
    }

    private fun texts(zone: Fragment?): List<String> {
        // A fragment without a view, or a view without a Compose root, yields an empty list
        // instead of failing.
        val owner = zone?.view?.let(::root) ?: return emptyList()
        // Unmerged nodes are read so that each text is found on its own node rather than folded
        // into a parent. A node without text adds nothing.
        return nodes(owner.semanticsOwner.unmergedRootSemanticsNode).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
    }

    @Test
    fun theZonesCallToActionOpensThePlayersCodesOnTheMainScreen() {
        // The RAFFLE zone holds one code marked as an instant win, plus the two progress texts the
        // screen shows for it.
        server.ctcZones["RAFFLE"] = mapOf("codes" to listOf(mapOf("code" to "7Q2K", "instantWin" to true)),
            "translations" to mapOf("CTC_PROGRESS_ONE_CODE_EARNED" to "You earned a code", "CTC_PROGRESS_ONE_INSTANT_WIN_TITLE" to "Instant win!"))
        val app = RuntimeEnvironment.getApplication() as AppContext
        // Processing the CTA only starts an activity. The intent it started is read back from the
        // shadow application and used to build MainActivity.
        RenbeLorCtaHandler(RenbeLorNavigation(app, MainActivity::class.java.name))
            .process(RenbeLorCta.Navigate(RenbeLorCta.Screen.MY_CODES, RenbeLorCta.Zone.RAFFLE))
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        // Evaluated afresh on each call, so it reflects whichever fragment is in the main
        // container at that moment.
        val shown = { texts(activity.supportFragmentManager.findFragmentById(R.id.main_fragment_container)) }

        // The code appears only once the zone data has loaded, so the test waits for it before
        // asserting.
        awaitMain { "7Q2K" in shown() }
        // The shown texts serve as the failure message, so a failure reports what was on screen.
        assertTrue(shown().toString(), shown().containsAll(listOf("You earned a code", "Instant win!")))
    }

    @Test
    fun theInstantWinAndFinalPrizePagesShowTheirOwnContent() {
        // Builds how-to-play card number n. For example, n = 2 gives the title Step 2.
        val card = { n: Int -> mapOf("backgroundText" to "$n", "title" to "Step $n", "description" to "") }
        val finalPrize = mapOf("header" to mapOf("title" to "Final", "subtitle" to "Sat 20:00", "status" to "FINISHED"),
            "groups" to listOf(mapOf("text" to "Sports", "awards" to listOf(4))))
        // One RENBELOR payload serves both prize screens: the instant-win configs, message and
        // link text, and the final prize with three cards.
        server.ctcZones["RENBELOR"] = mapOf(
            "instantWin" to mapOf("torsaVikConfigs" to listOf(mapOf("amount" to "3", "type" to "spins",
                "example" to listOf(mapOf("first" to 1, "second" to true)), "description" to "Match one")),
                "torsaVikMessage" to "Win on the spot", "learnMore" to "Learn more"),
            "finalPrize" to finalPrize + ("cards" to (1..3).map(card)))
        // Hosts a new fragment for the given screen in its own activity, waits until it shows any
        // text, and returns those texts.
        val page = { screen: PrizeScreen ->
            val zone = RenbeLorFragment.newInstance(ZoneParams(screen, ZoneType.RenbeLor))
            Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
                .supportFragmentManager.beginTransaction().add(android.R.id.content, zone).commitNow()
            awaitMain { texts(zone).isNotEmpty() }
            texts(zone)
        }
        // The config's amount 3 and type spins are expected together as the single text 3 spins.
        assertTrue(page(PrizeScreen.TorsaVik).containsAll(listOf("Win on the spot", "Match one", "3 spins")))
        // Step 2 comes from the middle card of the three built by card.
        assertTrue(page(PrizeScreen.FinalPrize).containsAll(listOf("Sat 20:00", "Sports", "Step 2")))
        // A final prize the server sends without its how-to-play cards still shows.
        server.ctcZones["RENBELOR"] = mapOf("finalPrize" to finalPrize)
        assertTrue(page(PrizeScreen.FinalPrize).containsAll(listOf("Sat 20:00", "Sports")))
    }
}
