package com.evdavio.feature.obrevo.ui.views.fragments

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.init.AppContext
import app.koin.KoinModules
import com.evdavio.feature.obrevo.ui.activities.PortalCardActivity
import components.ComponentRegistry
import java.util.concurrent.TimeUnit
import limits.LimitsComponentProvider
import obrevo.di.TimeOutBannerComponent
import org.json.JSONObject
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
import testsupport.TestPushGateway
import testsupport.awaitMain

/** The start's part the limits module needs: Koin, which the app component's navigator comes from. */
class TimeOutBannerTestApp : AppContext() {
    override fun onCreate() {
        super.onCreate()
        if (GlobalContext.getOrNull() == null) startKoin { androidContext(this@TimeOutBannerTestApp); modules(KoinModules.koinMainModule) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = TimeOutBannerTestApp::class)
class TimeOutBannerFragmentTest {

    private val gateway = TestPushGateway()

    @After
    fun stop() { gateway.shutdown(); stopKoin() }

    @Test
    fun theSignedInCustomersTimeOutShowsTheBannerWhichOpensTheTimeOutCardUntilItExpires() {
        // The app's push gateway socket is read from the base URL on first use.
        System.setProperty("app.api.baseUrl", gateway.baseUrl())
        val app = RuntimeEnvironment.getApplication() as TimeOutBannerTestApp
        // As the limits module registers it at start (its other components left to their own tests).
        ComponentRegistry.register(LimitsComponentProvider(app.getDeps()).components().filterIsInstance<TimeOutBannerComponent>())
        app.getDeps().appComponent.accountManagerProxy().signIn("42")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val banner = TimeOutBannerFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, banner).commitNow()
        assertEquals(View.GONE, banner.requireView().visibility)

        assertEquals("/user/42/time-out", JSONObject(gateway.frames.poll(5, TimeUnit.SECONDS)!!).getString("topic"))
        gateway.socket().send("""{"topic":"/user/42/time-out","data":{"expirationDate":1767225600000,"status":"ACTIVE","periodId":7}}""")
        awaitMain { banner.requireView().visibility == View.VISIBLE }
        val page = banner.childFragmentManager.fragments.single() as TimeOutBannerFragment.BannerPage
        assertTrue((page.requireView() as TextView).text.startsWith("Time-out in force until"))

        banner.requireView().performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PortalCardActivity::class.java.name, opened.component!!.className)
        assertEquals("time_out", opened.getStringExtra(PortalCardActivity.EXTRA_PORTAL_CARD))

        gateway.socket().send("""{"topic":"/user/42/time-out","data":{"expirationDate":1767225600000,"status":"EXPIRED","periodId":7}}""")
        awaitMain { banner.requireView().visibility == View.GONE }
    }
}
