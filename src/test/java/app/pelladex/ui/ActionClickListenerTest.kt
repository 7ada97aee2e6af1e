/*
 * Exercises the call-back request form's submit through the app's real contact-us flow, with a
 * local AppServer recording what is posted. openForm restarts Koin, processes the launch CTA and
 * builds ContactUsActivity from the intent that was started. It switches to the callback option,
 * fills the form and sets one slot covering a whole day. The submit tests wait for the form to be
 * replaced by ContactUsFragment and then read the single request the server received. With the
 * Intercom property set, the slot is expected to appear as the subject. A slot in the past sends
 * nothing and leaves the form open.
 */
package app.pelladex.ui

import app.init.CtaTestApp
import app.koin.KoinModules
import appserver.AppServer
import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.feature.contactus.ui.presentation.activities.ContactUsActivity
import com.evdavio.feature.contactus.ui.presentation.fragments.ContactUsFragment
import com.evdavio.feature.contactus.ui.presentation.fragments.RequestCallbackFragment
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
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
import testsupport.awaitMain

/** The call-back form's submit button (ActionClickListener action 1) on the contact-us screen as the app's CTA opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class ActionClickListenerTest {

    /**
     * A fresh server starts for each test instance and is stopped in stop(); callbackRequests is
     * expected to hold only this test's requests.
     */
    private val server = AppServer.start()
    /**
     * Only withIntercomTheSlotGoesAsTheTicketSubject sets this system property, and stop() clears
     * it so later tests see the default path.
     */
    private val intercomFlag = "feature.AD_10062_REPLACE_ZENDESK_WITH_INTERCOM"

    @After
    fun stop() {
        // System properties live for the whole JVM, so they are cleared here to keep one test's
        // setting out of the next test.
        System.clearProperty(intercomFlag)
        server.stop()
        stopKoin()
    }

    /** The form filled in, its one slot today's [daysAgo] days back, from 00:00 to 23:59 in the call centre's zone. */
    private fun openForm(daysAgo: Int = 0): Pair<ContactUsActivity, RequestCallbackFragment> {
        val app = RuntimeEnvironment.getApplication() as CtaTestApp
        // Koin is stopped before starting, since a container left from earlier would make
        // startKoin fail.
        stopKoin()
        startKoin { androidContext(app); modules(KoinModules.koinMainModule) }
        // Processing the CTA starts ContactUsActivity. nextStartedActivity hands that exact intent
        // to buildActivity, so the activity sees the extras the CTA set.
        app.getDeps().commonCtaProcessorProvider.get().process(ContactUsCta.LaunchContactUs())
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        activity.onOptionSelected(ContactUsActivity.Companion.Option.REQUEST_A_CALLBACK)
        // Flushing the transaction puts the callback fragment in place now, and single() then
        // requires it to be the only fragment.
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.fragments.single() as RequestCallbackFragment
        fragment.getBinding().nameInput.text = "Sam Smith"
        fragment.getBinding().mobileNumberInput.text = "+44 7700 900123"
        fragment.getBinding().messageInput.text = "About my bet"
        // The calendar uses the fragment's time zone and is moved back by daysAgo. The seconds are
        // 0 at midnight and 59 otherwise, so the slot runs from 00:00:00 to 23:59:59.
        fun at(hour: Int, minute: Int) = Calendar.getInstance(fragment.timeZone).apply {
            add(Calendar.DAY_OF_YEAR, -daysAgo)
            set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, minute); set(Calendar.SECOND, if (hour == 0) 0 else 59)
        }
        fragment.timeSlots = listOf(at(0, 0) to at(23, 59))
        return activity to fragment
    }

    @Test
    fun submitSendsTheRequestWithTheChosenSlotAndClosesTheForm() {
        val (activity, fragment) = openForm()
        // The form counts as closed once the activity's only fragment is ContactUsFragment.
        fragment.getBinding().submitButton.performClick()
        awaitMain { activity.supportFragmentManager.fragments.singleOrNull() is ContactUsFragment }
        val request = server.callbackRequests.single()
        assertEquals("Sam Smith", request["name"])
        assertEquals("About my bet", request["detailsOfQuery"])
        // The typed number "+44 7700 900123" is expected to arrive with its spaces removed as
        // "+447700900123".
        assertEquals("+447700900123", request["mobile"])
        // JSON numbers may arrive as any Number type, so each value is converted with toInt before
        // comparing with 0, 0, 23, 59.
        assertEquals(listOf(0, 0, 23, 59), listOf("fromHour", "fromMinute", "toHour", "toMinute").map { (request[it] as Number).toInt() })
    }

    @Test
    fun withIntercomTheSlotGoesAsTheTicketSubject() {
        System.setProperty(intercomFlag, "true")
        val (activity, fragment) = openForm()
        fragment.getBinding().submitButton.performClick()
        awaitMain { activity.supportFragmentManager.fragments.singleOrNull() is ContactUsFragment }
        // The slot 00:00 to 23:59 is expected as the subject text "00:00 - 23:59".
        assertEquals("00:00 - 23:59", server.callbackRequests.single()["subject"])
    }

    @Test
    fun aGuestOutsideBusinessHoursSendsNothing() {
        // With daysAgo = 1 the whole slot lies in yesterday, which the test's name treats as
        // outside business hours.
        val (activity, fragment) = openForm(daysAgo = 1)
        fragment.getBinding().submitButton.performClick()
        // Idling the looper runs any posted work, so an empty request list means nothing was sent
        // and not just that nothing was sent yet.
        shadowOf(activity.mainLooper).idle()
        assertTrue(server.callbackRequests.isEmpty())
        assertTrue(activity.supportFragmentManager.fragments.single() is RequestCallbackFragment)
    }
}
