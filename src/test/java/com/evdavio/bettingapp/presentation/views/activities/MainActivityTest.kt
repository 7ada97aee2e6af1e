package com.evdavio.bettingapp.presentation.views.activities

import android.os.Looper
import android.os.SystemClock
import android.widget.TextView
import androidx.core.view.children
import app.init.AppContext
import app.koin.KoinModules
import appserver.AppServer
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.bettingapp.R
import com.evdavio.bettingapp.presentation.views.activities.main.MainActivityViewModel
import com.evdavio.bottombar.data.model.Section
import com.evdavio.core.navigation.model.OffersCta
import com.evdavio.components.tabs.MainTabsView
import com.evdavio.feature.topnavigation.domain.TopNavigationApi
import android.view.View
import testsupport.awaitFrames
import testsupport.clickable
import java.io.IOException
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import offers.OffersCtaProcessor
import offers.OffersNavigation
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import topnavigation.TopNavigationRepository
import topnavigation.TopNavigationUseCase

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class MainActivityTest {

    /** The app with its Koin singles and sports modules, which the sections' screens take their services from. */
    class App : AppContext() {
        override fun onCreate() {
            super.onCreate()
            if (GlobalContext.getOrNull() == null) startKoin { androidContext(this@App); modules(KoinModules.koinMainModule, KoinModules.koinVeldeRioModule) }
            // The main screen's time-out banner takes its injector from the limits module, as the app registers it.
            locator.ServiceLocator.register(limits.LimitsComponentProvider(getDeps()).components())
        }
    }

    /** The Koin the app started goes with the test, so later tests can start their own. */
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun mainScreenShowsTheTopTabsInOrderAndTheBottomBarSwitchesSections() {
        val server = AppServer.start()
        try {
            server.topNavigation += tab("Casino", 1)
            server.topNavigation += tab("Sports", 0)
            server.bottomBarItems += mapOf("section" to "SPORTS", "label" to "Sports")
            server.bottomBarItems += mapOf("section" to "CASINO", "label" to "Casino")
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val tabs = activity.findViewById<MainTabsView>(R.id.main_tab_view)!!
            val bar = activity.findViewById<View>(R.id.main_bottom_bar)!!
            awaitFrames({ tabs.childCount }) { tabs.childCount == 2 && clickable(bar, "Casino") != null }

            assertEquals(listOf("Sports", "Casino"), tabs.children.map { (it as TextView).text.toString() }.toList())
            assertEquals(Section.DEFAULT, activity.section)
            clickable(bar, "Casino")!!()
            assertEquals(Section.CASINO, activity.section)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aCallToActionOpensTheMainScreenOnTheSectionItNames() {
        val app = RuntimeEnvironment.getApplication()
        OffersCtaProcessor(OffersNavigation(app, MainActivity::class.java.name)).process(OffersCta)
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals(Section.OFFERS, activity.section)
    }

    @Test
    fun onlyALostConnectionIsReportedToTheUser() {
        assertNotNull(firstReportedError(IOException("offline")))
        assertNull(firstReportedError(HttpException(Response.error<Any>(500, "".toResponseBody()))))
    }

    @Test
    fun aLostConnectionShowsTheErrorSnackbarForItsMinimumTime() {
        // The setting is left pointing at a port that nothing listens on any more.
        AppServer.start().stop()
        val started = SystemClock.uptimeMillis()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val snackbarText = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        repeat(250) { if (snackbarText() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val seen = SystemClock.uptimeMillis()

        assertEquals(activity.getString(R.string.main_network_error), snackbarText()!!.text.toString())
        // A short message stays its minimum of four seconds from when it was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(started + 3900 - seen))
        assertNotNull(snackbarText())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(seen + 4500 - SystemClock.uptimeMillis()))
        assertNull(snackbarText())
    }

    private fun firstReportedError(failure: Exception): Any? {
        val api = object : TopNavigationApi {
            override suspend fun getTopNavigation(): List<NavigationItem> = throw failure
        }
        val viewModel = MainActivityViewModel(TopNavigationUseCase(TopNavigationRepository(api)))
        viewModel.loadTopNavigation()
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { withTimeoutOrNull(200) { viewModel.networkErrors.first() } }
    }

    private fun tab(label: String, position: Int) = mapOf("id" to label, "label" to label, "position" to position)
}
