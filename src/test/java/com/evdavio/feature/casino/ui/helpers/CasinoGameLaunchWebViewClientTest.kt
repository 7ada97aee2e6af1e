/*
 * Opens CasinoGameLaunchActivity for game 7 and feeds URLs straight to its web view client's
 * onLoadResource, checking where each one leads. Before each activity is built, Koin is started
 * fresh and the CTA navigator gets the native screen, responsible gaming and cashier processors. A
 * resource on the game's own host starts nothing and leaves the game open. Category and history
 * links start MainActivity with a product page extra, limits links start PortalCardActivity, and
 * deposit starts CashierActivity. The category and deposit links also finish the game, while the
 * lobby link only finishes it.
 */
package com.evdavio.feature.casino.ui.helpers

import android.content.Intent
import app.di.factories2.MixedDependencyFactory
import app.init.CtaTestApp
import app.koin.KoinModules
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import com.evdavio.feature.obrevo.ui.activities.PortalCardActivity
import com.evdavio.feature.casino.ui.views.activities.CasinoGameLaunchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class CasinoGameLaunchWebViewClientTest {

    @After
    fun stop() = stopKoin()

    /**
     * Restarts Koin on every call, so each activity built here starts from a fresh container; some
     * tests call it twice.
     */
    private fun game(): CasinoGameLaunchActivity {
        val app = RuntimeEnvironment.getApplication() as CtaTestApp
        stopKoin() // a test before may have left its Koin running
        startKoin { androidContext(app); modules(KoinModules.koinMainModule) }
        val deps = app.getDeps()
        // Only these three processors are set on the navigator before the activity is built.
        MixedDependencyFactory.provideCtaNavigator(deps.navigationModule)
            .setProcessor(deps.nativeScreenCtaProcessorProvider.get(), deps.responsibleGamingCtaProcessorProvider.get(), deps.cashierCtaProcessorProvider.get())
        val intent = Intent(app, CasinoGameLaunchActivity::class.java)
            .putExtra(CasinoGameLaunchActivity.EXTRA_GAME_ID, "7")
            .putExtra(CasinoGameLaunchActivity.EXTRA_URL, "https://games.example/play/7")
        return Robolectric.buildActivity(CasinoGameLaunchActivity::class.java, intent).setup().get()
    }

    /**
     * Calls onLoadResource directly, as the web view would when a page requests that URL, so no
     * page is actually loaded.
     */
    private fun CasinoGameLaunchActivity.load(url: String) =
        casinoWebView.webViewClient.onLoadResource(casinoWebView, url)

    @Test
    fun theGamesOwnResourcesLoadAndACategoryLinkLeavesForTheCasinoSection() {
        val game = game()
        val app = shadowOf(game.application)

        // Same host as EXTRA_URL: nothing is started and the game stays open.
        game.load("https://games.example/assets/reel.png")
        assertNull(app.nextStartedActivity)
        assertFalse(game.isFinishing)

        // A casinocategory link opens the main screen's CASINO product page and closes the game.
        game.load("https://casinocategory/slots")
        val opened = app.nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component?.className)
        assertEquals("CASINO", opened.getStringExtra(MainActivity.EXTRA_PRODUCT_PAGE))
        assertTrue(game.isFinishing)
    }

    @Test
    fun aLimitsLinkOpensSaferGamblingAndTheLobbyLinkOnlyClosesTheGame() {
        val game = game()
        game.load("https://casino/loss_limits")
        // The limits path segment, loss_limits, becomes the portal card extra.
        assertEquals("loss_limits", shadowOf(game.application).nextStartedActivity.getStringExtra(PortalCardActivity.EXTRA_PORTAL_CARD))

        // Built anew so that isFinishing reflects only the lobby link.
        val lobby = game()
        // This uses the vcapp scheme rather than https: no activity is started, yet the game
        // closes.
        lobby.load("vcapp://casino/lobby")
        assertNull(shadowOf(lobby.application).nextStartedActivity)
        assertTrue(lobby.isFinishing)
    }

    @Test
    fun aDepositLinkOpensTheCashierAndAHistoryLinkTheAccountSection() {
        val game = game()
        game.load("https://casino/deposit")
        // A deposit link starts CashierActivity and finishes the game.
        assertEquals(CashierActivity::class.java.name, shadowOf(game.application).nextStartedActivity.component?.className)
        assertTrue(game.isFinishing)

        val history = game()
        history.load("https://casino/history")
        // A history link maps to the ACCOUNTHISTORY product page.
        assertEquals("ACCOUNTHISTORY", shadowOf(history.application).nextStartedActivity.getStringExtra(MainActivity.EXTRA_PRODUCT_PAGE))
    }
}
