/*
 * Drives ActionClickListener against three screens, with each action number selecting a different
 * handler. On the casino home screen, action 7 emits Retry and then Refresh, but only while the
 * device reports an internet-capable network. On the search row, action 4 starts a free-form
 * speech recognition request under request code 100. On the placed-bets sheet, action 2 tracks an
 * analytics event, tells the sheet's listener and dismisses the sheet. Each test records calls
 * into a single list so their order is asserted, and a bare View is passed because only the action
 * number routes the click.
 */
package app.pelladex.ui

import analytics.AnalyticsEvent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.speech.RecognizerIntent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.analytics.AnalyticsTracker
import com.evdavio.feature.casino.ui.mvi.delegates.search.SearchRowDelegate
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeFragment
import com.evdavio.feature.casino.ui.mvi.home.CasinoHomeIntent
import com.evdavio.feature.jalvedor.ui.fragments.PlacedBetsFragment
import com.evdavio.feature.jalvedor.ui.fragments.PlacedBetsViewModel
import connection.ConnectionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerScreensTest {

    /**
     * Robolectric's application is used as the context for the connection helper, the views and
     * the system services.
     */
    private val app: Context = RuntimeEnvironment.getApplication()

    @Test
    fun theCasinoRetryClickAsksForARetryAndARefreshOnlyWhileOnline() {
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        // Replaces the active network's capabilities; INTERNET is added only when on is true,
        // which is what the online check is expected to read.
        fun online(on: Boolean) = shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // The ConnectionHelper reads connectivity through the same application context whose
        // ConnectivityManager is shadowed above.
        val home = CasinoHomeFragment().apply { connectionHelper = ConnectionHelper(app) }
        val sent = mutableListOf<CasinoHomeIntent>()
        // Both streams feed one list, so the assertion also fixes the order between an intent and
        // a refresh.
        home.intents.subscribe { sent += it }
        home.refreshIntents.subscribe { sent += it }

        online(false)
        ActionClickListener(home, 7).onClick(View(app))
        // While offline, the click emits nothing on either stream.
        assertEquals(emptyList<CasinoHomeIntent>(), sent)
        online(true)
        ActionClickListener(home, 7).onClick(View(app))
        // Online, Retry comes first and then Refresh.
        assertEquals(listOf(CasinoHomeIntent.Retry, CasinoHomeIntent.Refresh), sent)
    }

    @Test
    fun theSearchRowsMicrophoneAsksForFreeFormSpeechUnderCode100() {
        val asked = mutableListOf<Pair<Intent, Int>>()
        // The override records the intent and request code instead of starting anything. It
        // carries the Deprecated annotation because the overridden method is deprecated.
        val fragment = object : Fragment() {
            @Deprecated("test")
            override fun startActivityForResult(intent: Intent, requestCode: Int) { asked += intent to requestCode }
        }
        ActionClickListener(SearchRowDelegate(fragment), 4).onClick(View(app))
        // single() also requires that exactly one request was made.
        val (intent, code) = asked.single()
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, intent.action)
        assertEquals(RecognizerIntent.LANGUAGE_MODEL_FREE_FORM, intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL))
        assertEquals(100, code)
    }

    @Test
    fun closingThePlacedBetsSheetTracksTheBetTellsItsListenerAndDismissesIt() {
        val calls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val sheet = PlacedBetsFragment().apply {
            // The tracker writes event names into the same list as the listener, so the test can
            // check that tracking happens before the listener is told.
            viewModel = PlacedBetsViewModel(true, object : AnalyticsTracker {
                override fun trackEvent(event: AnalyticsEvent) { calls += event.name }
            })
            listener = PlacedBetsFragment.Listener { calls += "closed" }
        }
        // showNow commits at once, so the sheet is added before the click.
        sheet.showNow(activity.supportFragmentManager, "placed")

        ActionClickListener(sheet, 2).onClick(View(app))
        // Dismissal can complete after onClick returns, so the main thread is pumped until the
        // sheet is no longer added.
        awaitMain { !sheet.isAdded }
        assertEquals(listOf("JALVEDOR_BET_COMPLETE", "closed"), calls)
        assertFalse(sheet.isAdded)
    }
}
