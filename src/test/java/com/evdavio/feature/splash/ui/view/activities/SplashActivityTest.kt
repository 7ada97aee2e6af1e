/*
 * Tests how SplashActivity starts: the release check against AppServer, the update dialog, the
 * put-off times kept in app_prefs, and the hand-over to MainActivity. SplashTestApp sets up what
 * the splash needs in the Application. launch builds the activity from a view intent with an
 * optional link, and updateDialog finds the dialog by its tag. The cases are a mandatory update
 * that blocks the start, a recently put-off optional update that is skipped, a start that is left
 * and resumed, the update action, recording a put-off per version, and the error state when the
 * server is unreachable.
 */
package com.evdavio.feature.splash.ui.view.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics.AnalyticsHolder
import app.init.AppContext
import app.koin.KoinModules
import appcore.AppUiComponentProvider
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import components.ComponentRegistry
import org.junit.After
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.awaitMain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import updatedialog.AppUpdateFragment

/** The start's Application part that the splash needs: Koin, analytics and the registered components. */
class SplashTestApp : AppContext() {
    /**
     * Starts Koin only if no global context exists, because Koin refuses a second start. It then
     * sets the analytics instance and registers the components built from the app's dependencies.
     */
    override fun onCreate() {
        super.onCreate()
                if (GlobalContext.getOrNull() == null) {
            startKoin { androidContext(this@SplashTestApp); modules(KoinModules.koinMainModule) }
        }
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        ComponentRegistry.register(AppUiComponentProvider(getDeps()).components())
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = SplashTestApp::class)
class SplashActivityTest {

    private val server = AppServer.start()

    @After
    fun stop() { server.stop(); stopKoin() }

    /**
     * A null link gives a view intent without data.
     */
    private fun launch(link: Uri? = null): SplashActivity =
        Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, link)).setup().get()

    /**
     * Null until the splash has added a dialog under that tag.
     */
    private fun updateDialog(activity: SplashActivity) =
        activity.supportFragmentManager.findFragmentByTag("mAppUpdateFragment") as AppUpdateFragment?

    @Test
    fun offersAMandatoryUpdateElseGoesOnToTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION)

        // The user put version 9 off a moment ago.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit()
            .putLong("APP_UPDATE_AVAILABLE_LAST_NOTIFICATION_TIME/9", System.currentTimeMillis()).commit()

        // A build older than the oldest allowed must update all the same: the dialog stays, the app does not open.
        server.releases[app.packageName] = AppServer.Release(9, 9, "https://example.invalid/app-9.apk", title = "New version")
        // Version 9 was put off moments ago. The second 9 here, against 0 in the optional case
        // below, is what keeps the dialog mandatory anyway.
        val blocked = launch()
        awaitMain { updateDialog(blocked) != null }
        // The dialog reports itself as mandatory.
        assertTrue(updateDialog(blocked)!!.isMandatory)
        // No activity was started, so the app stays on the splash.
        assertNull(shadowOf(blocked).nextStartedActivity)

        // An optional update put off lately is not offered again: the app opens with its link.
        server.releases[app.packageName] = AppServer.Release(9, 0, "https://example.invalid/app-9.apk")
        val link = Uri.parse("app://sports/football")
        val splash = launch(link)
        // The splash finishes once it has handed over to MainActivity.
        awaitMain { splash.isFinishing }
        val next = shadowOf(splash).nextStartedActivity
        assertNotNull(next)
        assertEquals(MainActivity::class.java.name, next.component?.className)
        // The deep link is passed on unchanged as the started intent's data.
        assertEquals(link, next.data)
        // Because version 9 was put off recently, no dialog was added.
        assertNull(updateDialog(splash))
    }

    @Test
    fun aStartLeftAndComeBackToStillOffersTheUpdate() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION)
        server.releases[app.packageName] = AppServer.Release(9, 9, "https://example.invalid/app-9.apk")
        // The controller is kept so the lifecycle can be driven step by step.
        val controller = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, null)).setup()

        // The user leaves the app before the answer and comes back.
        controller.pause().saveInstanceState(Bundle()).stop().restart().start().resume()
        // After pausing, saving state, stopping and restarting, the pending release check must
        // still end in the dialog.
        awaitMain { updateDialog(controller.get()) != null }
    }

    @Test
    fun theUpdateActionClearsThePutOffTimesAndOpensTheUpdateOnce() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION)
        val prefs = app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
        // Stores a put-off time for version 8 and an unrelated key, to see what the update action
        // removes.
        prefs.edit().putLong("APP_UPDATE_AVAILABLE_LAST_NOTIFICATION_TIME/8", 1L).putString("kept", "x").commit()
        server.releases[app.packageName] = AppServer.Release(9, 9, "https://example.invalid/store/app-9")
        val splash = launch()
        // Waits for the dialog's view, not just the fragment, because its buttons are needed.
        awaitMain { updateDialog(splash)?.view != null }
        val view = updateDialog(splash)!!.requireView()

        view.requireViewById<View>(R.id.app_update_action).performClick()
        assertEquals(View.VISIBLE, view.requireViewById<View>(R.id.app_update_loading).visibility)
        // Only APP_UPDATE keys and kept are considered: kept must survive and every APP_UPDATE key
        // must be gone.
        assertEquals(setOf("kept"), prefs.all.keys.filter { it.startsWith("APP_UPDATE") || it == "kept" }.toSet())
        // The release's link is opened as the started intent's data.
        assertEquals(Uri.parse("https://example.invalid/store/app-9"), shadowOf(splash).nextStartedActivity.data)

        // A second tap starts nothing more.
        view.requireViewById<View>(R.id.app_update_action).performClick()
        // nextStartedActivity has already taken the earlier intent off the queue, so null here
        // means the second tap started nothing.
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun anOptionalUpdatePutOffIsRememberedForItsVersionAndTheAppOpens() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Second value 0: this release is optional.
        server.releases[app.packageName] = AppServer.Release(9, 0, "https://example.invalid/app-9.apk")
        val splash = launch()
        awaitMain { updateDialog(splash)?.view != null }

        // Remind later dismisses the optional dialog and lets the start continue.
        updateDialog(splash)!!.requireView().requireViewById<View>(R.id.app_update_remind_later).performClick()
        awaitMain { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        // The put-off time is stored under the offered version, 9 here.
        assertTrue(app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).contains("APP_UPDATE_AVAILABLE_LAST_NOTIFICATION_TIME/9"))
    }

    @Test
    fun showsTheErrorStateWhenTheServerCannotBeReached() {
        // Stopping the server before launch makes the release check fail.
        server.stop()
        val splash = launch()
        // Looked up once, and then its visibility is polled.
        val retry = splash.findViewById<View>(R.id.splash_retry_again_button)
        awaitMain { retry.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, retry.visibility)
        // The splash stays open and starts nothing, leaving the retry button as the way forward.
        assertFalse(splash.isFinishing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
