/*
 * Tests ThunderbiteFragment loading a game page whose URL AppServer serves for the game id, and
 * the page's login message opening AuthenticationActivity. With the Choreographer paused, each
 * frame is driven by hand through frame, and await repeats frames until a value appears. The test
 * checks that the view model reports loading until the page finishes, that a javascript URL is
 * then loaded into the WebView, and that a login message sent to the android interface starts the
 * login screen through the CTA navigator.
 */
package com.evdavio.feature.thunderbite.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.auth.validation.WebPageClient
import app.di.factories2.MixedDependencyFactory
import app.init.CtaTestApp
import app.koin.KoinModules
import appserver.AppServer
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class ThunderbiteFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /**
     * Searches depth-first for the first WebView under the given view, returning null if there is
     * none.
     */
    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    // The spinner animates for ever: frames run only as the clock moves, one at a time.
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /**
     * Runs up to 250 frames of 16 ms of looper time, 20 ms of real time apart, and returns the
     * first non-null value. It fails if no value appears.
     */
    private fun <T : Any> await(what: () -> T?): T {
        repeat(250) {
            frame()
            what()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("not reached")
    }

    @Test
    fun theGamesPageComesFromTheServerAndItsLoginRequestOpensTheLogin() {
        // Paused, frames run only when the looper clock moves, one every 16 ms, which is the step
        // that frame takes.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val app = RuntimeEnvironment.getApplication() as CtaTestApp
        stopKoin() // a test before may have left its Koin running
        // Starts Koin afresh with the main module for this Application.
        startKoin { androidContext(app); modules(KoinModules.koinMainModule) }
        val deps = app.getDeps()
        // Gives the app's CTA navigator the account processor, which turns the page's login
        // request into the login screen.
        MixedDependencyFactory.provideCtaNavigator(deps.navigationModule).setProcessor(deps.accountCtaProcessorProvider.get())
        val page = server.baseUrl + "thunderbite/play/g1"
        // The server returns this page of its own for g1, so the fragment's lookup loads it.
        server.thunderbiteGames["g1"] = page
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ThunderbiteFragment.newInstance("g1")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // A WebView counts only once its last loaded URL is the served page.
        val web = await { find(activity.window.decorView)?.takeIf { shadowOf(it).lastLoadedUrl == page } }
        // Before onPageFinished, the view model still reports loading.
        assertTrue(fragment.thunderbiteViewModel().uiState.value.loading)
        // The page has loaded: its messages are forwarded to the bridge, and the spinner goes.
        web.webViewClient.onPageFinished(web, page)
        // One frame runs the work posted by onPageFinished.
        frame()
        // The last load is now a javascript: URL rather than the page.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("javascript:"))
        assertFalse(fragment.thunderbiteViewModel().uiState.value.loading)

        (shadowOf(web).getJavascriptInterface("android") as WebPageClient).onWebViewMessage("""{"type":"login"}""")
        // The login screen opens asynchronously, so the started intent is awaited.
        val opened = await { shadowOf(app).nextStartedActivity }
        assertEquals(AuthenticationActivity::class.java.name, opened.component?.className)
    }
}
