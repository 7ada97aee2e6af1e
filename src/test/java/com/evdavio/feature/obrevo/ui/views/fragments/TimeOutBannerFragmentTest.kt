/*
 * Checks the time-out banner end to end. A test Application starts Koin only when none is running.
 * The test registers only the TimeOutBannerComponent, signs in customer "42" and hosts the banner
 * in a FragmentActivity. The banner starts hidden, appears once the server pushes a started
 * time-out on that customer's topic, opens PortalCardActivity with the "time_out" card when
 * clicked, and hides again when the server ends the time-out.
 */
package com.evdavio.feature.obrevo.ui.views.fragments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.init.AppContext
import app.koin.KoinModules
import appserver.AppServer
import com.evdavio.feature.obrevo.ui.activities.PortalCardActivity
import components.ComponentRegistry
import limits.LimitsComponentProvider
import obrevo.di.TimeOutBannerComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitMain

/** The start's part the limits module needs: Koin, which the app component's navigator comes from. */
class TimeOutBannerTestApp : AppContext() {
    override fun onCreate() {
        super.onCreate()
        // Koin's startKoin fails when a context is already running, so it is started only when
        // GlobalContext has none.
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(this@TimeOutBannerTestApp); modules(KoinModules.koinMainModule) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TimeOutBannerTestApp::class)
class TimeOutBannerFragmentTest {

    private val server = AppServer.start()

    @After
    fun stop() { server.stop(); stopKoin() }

    @Test
    fun theSignedInCustomersTimeOutShowsTheBannerWhichOpensTheTimeOutCardUntilItExpires() {
        val app = RuntimeEnvironment.getApplication() as TimeOutBannerTestApp
        // As the limits module registers it at start (its other components left to their own tests).
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<TimeOutBannerComponent>())
        // The signed-in id becomes part of the push topic awaited below, "/user/42/time-out".
        app.getDeps().appComponent.accountManagerProxy().signIn("42")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val banner = TimeOutBannerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, banner).commitNow()
        // The banner is hidden before any time-out exists.
        assertEquals(View.GONE, banner.requireView().visibility)

        // The app's own socket (push-gateway under the base URL) subscribes; a time-out started on the server reaches it.
        awaitMain { "/user/42/time-out" in server.pushTopics }
        // The time-out is started only after the subscription has been seen, so the push is not
        // sent before the app listens for it.
        server.startTimeout(7, 1767225600000)
        awaitMain { banner.requireView().visibility == View.VISIBLE }
        // The banner's text is held by its single child page fragment.
        val page = banner.childFragmentManager.fragments.single() as TimeOutBannerFragment.BannerPage
        assertTrue((page.requireView() as TextView).text.startsWith("Time-out in force until"))

        banner.requireView().performClick()
        // nextStartedActivity returns the intent that the click started, without launching the
        // activity.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PortalCardActivity::class.java.name, opened.component!!.className)
        assertEquals("time_out", opened.getStringExtra(PortalCardActivity.EXTRA_PORTAL_CARD))

        server.endTimeout()
        // The end pushed by the server hides the banner again.
        awaitMain { banner.requireView().visibility == View.GONE }
    }
}
