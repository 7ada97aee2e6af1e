/*
 * Checks the help dialogs that RaceFilterClickListener and OddsActionClickListener of kind 1 raise
 * from a hosted PlacedBetsFragment. Each case clicks, drains the main looper so the dialog is
 * shown, and then reads the message text of the latest dialog. After each test the AppServer is
 * stopped and Koin is shut down, so that the next test can start both again.
 */
package app.ui.adapters

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import appserver.AppServer
import cashoutmodel.CashoutLegStatus
import com.evdavio.apiclient.data.models.evtavio.placedbets.CashoutSuspensionStatus
import com.evdavio.apiclient.data.models.evtavio.placedbets.CashoutSuspensionStatus.EVENT_OR_MARKET_SUSPENDED
import com.evdavio.apiclient.data.models.evtavio.placedbets.CashoutSuspensionStatus.LEG_HAS_SP_PRICE
import com.evdavio.apiclient.data.models.evtavio.placedbets.CashoutSuspensionStatus.LEG_LOST
import com.evdavio.apiclient.data.models.evtavio.placedbets.CashoutSuspensionStatus.SUSPENDED_DUE_PROMO_FUNDS
import com.evdavio.apiclient.data.models.evtavio.placedbets.CashoutSuspensionStatus.UNKNOWN
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.R
import com.evdavio.feature.evtavio.ui.presentation.ui.custom.cashout.CashoutContainerView
import com.evdavio.feature.evtavio.ui.presentation.ui.placedbets.PlacedBetsFragment
import evtavio.PlacedBetsFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** My bets' fragment as the app hosts it: over the app's DI, its pages from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class RaceFilterClickListenerTest {

    /**
     * Started at construction; JUnit creates a new instance for each test, so each test gets its
     * own server.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        // Koin's context is global; it is stopped after each test so that it does not carry over
        // into the next one.
        stopKoin()
    }

    @Test
    fun theCashoutInfoIconExplainsPerLegPerStatusOrGenerically() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PlacedBetsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val container = CashoutContainerView(activity)
        // Each call builds a fresh listener over the same container, so only the legs differ
        // between cases.
        fun popup(legs: ArrayList<CashoutLegStatus>): String {
            RaceFilterClickListener(PlacedBetsFormatter(fragment), container, legs, 1).onClick(container)
            ShadowLooper.idleMainLooper()
            return ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
        }
        fun leg(name: String, status: CashoutSuspensionStatus) = CashoutLegStatus(name, status)
        // With only UNKNOWN and LEG_LOST legs, the test expects the generic text.
        assertEquals("Cash out is not available for this bet at the moment.", popup(arrayListOf(leg("A", UNKNOWN), leg("B", LEG_LOST))))
        // The legs without a text of their own are left out; one leg left gets the per-leg texts.
        assertEquals("A is priced at starting price. Cash out returns once a price is set.",
            popup(arrayListOf(leg("A", LEG_HAS_SP_PRICE), leg("B", LEG_LOST))))
        // Several legs: a paragraph per status, naming its legs.
        val grouped = popup(arrayListOf(leg("A", EVENT_OR_MARKET_SUSPENDED), leg("B", SUSPENDED_DUE_PROMO_FUNDS),
            leg("C", EVENT_OR_MARKET_SUSPENDED)))
        // The paragraphs are split on blank lines and compared as a set, so their order is not
        // fixed; A and C share EVENT_OR_MARKET_SUSPENDED and are named together in leg order.
        assertEquals(setOf("Cash out is unavailable for A, C. Cash out returns once their markets are open and priced.",
            "Cash out is not available on bets placed with promotional funds."), grouped.split("\n\n").toSet())
    }

    @Test
    fun theCoefficientHelpShowsItsTitleAndText() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = PlacedBetsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val label = AppCompatTextView(activity)
        // The label is both the listener's argument and the clicked view.
        OddsActionClickListener(1, PlacedBetsFormatter(fragment), label).onClick(label)
        ShadowLooper.idleMainLooper()
        // Compared against the string resource rather than a literal, so the check follows
        // whatever the app's text is.
        assertEquals(activity.getString(R.string.coefficient_help_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)!!.text.toString())
    }
}
