/*
 * Hosts the inbox message fragment in a plain AppCompatActivity, under the app's own application
 * class and the in-process server, so its dependencies come from the app's Koin set-up. Opening a
 * message shows its date, subject and text, and marks that message, and only that one, READ on the
 * server. Both the pinned action button and the one inside the scroll then start the main activity
 * on the offers page. The default locale is forced to the UK for date formatting and restored
 * afterwards, and the server and Koin are stopped.
 */
package pelladex.callbacks

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import appserver.AppServer
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageItemModel
import com.evdavio.bettingapp.BvApplication
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.core.cta.CtaModel
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.awaitMain

/** The inbox message screen as the app injects it: it shows the message, marks it read on the server, and its action, pinned or in the scroll, runs the message's call to action. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BvApplication::class)
class CustomerInboxMessageFragmentTest {

    private val server = AppServer.start()
    /**
     * Captures the previous default before overriding it, so stop() can restore it.
     */
    private val locale = Locale.getDefault().also { Locale.setDefault(Locale.UK) }

    @After
    fun stop() {
        server.stop()
        stopKoin()
        Locale.setDefault(locale)
    }

    private fun open(message: CustomerInboxMessageItemModel): CustomerInboxMessageFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The same argument key that BundleUtils reads the message from.
        val fragment = CustomerInboxMessageFragment().apply { arguments = bundleOf("CustomerInboxMessageBundle" to message) }
        // commitNow creates the fragment's view at once; idling then runs the work it has posted
        // to the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    @Test
    fun openingAMessageShowsItMarksItReadAndItsActionOpensTheOffers() {
        server.inboxMessages["m1"] = "UNREAD"
        server.inboxMessages["m2"] = "UNREAD"
        val fragment = open(CustomerInboxMessageItemModel(
            id = "m1", subject = "Welcome", messageContent = "Your free bet is ready",
            deliveryDate = Date(1773576000000L), actionResponse = CtaModel.Offers(),
        ))
        val text = { id: Int -> fragment.requireView().findViewById<TextView>(id)!!.text.toString() }

        // Only the leading day, month and year text is fixed; the rest of the label is not
        // checked.
        assertTrue(text(R.id.text_view_date).startsWith("15 Mar 2026"))
        assertEquals(listOf("Welcome", "Your free bet is ready"), listOf(text(R.id.text_view_subject), text(R.id.text_view_message_preview)))
        // Marking the message read happens asynchronously, so the test waits until the server
        // records it.
        awaitMain { server.inboxMessages["m1"] == "READ" }
        // The other unread message is untouched, so the call names the opened message only.
        assertEquals("UNREAD", server.inboxMessages["m2"])

        fragment.requireView().findViewById<Button>(R.id.action_button)!!.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals("OFFERS", started.getStringExtra("productPage"))

        fragment.requireView().findViewById<Button>(R.id.action_scroll_button)!!.performClick()
        // nextStartedActivity removes each start it returns, so this reads the scroll button's
        // start and not the first one again.
        assertEquals("OFFERS", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.getStringExtra("productPage"))
    }
}
