/*
 * Runs the contact-us call-back request against a local AppServer. The form is opened the way the
 * contact-us CTA opens it, filled in, and submitted through RequestCallbackCoroutine. A successful
 * submission must reach the server with the slot, the number without spaces and the message, then
 * return to the contact-us screen. A refused one must show the generic error, keep the form, and
 * leave each field's focus-loss validation working.
 */
package app.contactus

import android.view.View
import app.init.CtaTestApp
import app.koin.KoinModules
import appserver.AppServer
import com.evdavio.bettingapp.R
import com.evdavio.core.navigation.model.ContactUsCta
import com.evdavio.feature.contactus.ui.presentation.activities.ContactUsActivity
import com.evdavio.feature.contactus.ui.presentation.fragments.ContactUsFragment
import com.evdavio.feature.contactus.ui.presentation.fragments.RequestCallbackFragment
import kotlinx.coroutines.runBlocking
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

@RunWith(RobolectricTestRunner::class)
@Config(application = CtaTestApp::class)
class RequestCallbackCoroutineTest {

    /**
     * Started when each test instance is built and stopped in the After hook.
     */
    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    /** Contact us as the app's CTA opens it, with the call-back form filled in. */
    private fun openForm(): Pair<ContactUsActivity, RequestCallbackFragment> {
        val app = RuntimeEnvironment.getApplication() as CtaTestApp
        stopKoin() // a test before may have left its Koin running
        // Koin is started with the app's main module so the CTA processor and the contact-us
        // screens resolve their dependencies from it.
        startKoin { androidContext(app); modules(KoinModules.koinMainModule) }
        // Processing the launch CTA records a started intent on the application, and the activity
        // is then built from that intent.
        app.getDeps().commonCtaProcessorProvider.get().process(ContactUsCta.LaunchContactUs())
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java, intent).setup().get()
        // Choosing the call-back option adds the form fragment. Executing pending transactions
        // makes it the single fragment before it is read.
        activity.onOptionSelected(ContactUsActivity.Companion.Option.REQUEST_A_CALLBACK)
        activity.supportFragmentManager.executePendingTransactions()
        val fragment = activity.supportFragmentManager.fragments.single() as RequestCallbackFragment
        // The number is entered with spaces, which the sent request must not contain.
        fragment.getBinding().mobileNumberInput.text = "+44 7700 900123"
        fragment.getBinding().messageInput.text = "About my bet"
        return activity to fragment
    }

    @Test
    fun theRequestGoesToTheServerAndClosesTheForm() {
        val (activity, fragment) = openForm()
        // runBlocking waits for the coroutine to finish, so the server and the fragment stack can
        // be checked straight away.
        runBlocking { RequestCallbackCoroutine(fragment, "09:00 - 10:30") }
        val request = server.callbackRequests.single()
        assertEquals("09:00 - 10:30", request["subject"])
        // Spaces are stripped: +44 7700 900123 is sent as +447700900123.
        assertEquals("+447700900123", request["mobile"])
        assertEquals("About my bet", request["message"])
        // On success the form is replaced, leaving the contact-us fragment as the only one.
        assertTrue(activity.supportFragmentManager.fragments.single() is ContactUsFragment)
    }

    @Test
    fun aRefusedRequestShowsTheErrorAndEachFieldIsCheckedWhenItLosesFocus() {
        val (activity, fragment) = openForm()
        // With the slot given end first, the request takes the refused path.
        runBlocking { RequestCallbackCoroutine(fragment, "10:30 - 09:00") }
        val errorText = fragment.getBinding().errorText
        assertEquals(View.VISIBLE, errorText.visibility)
        assertEquals(activity.getString(R.string.error_generic), errorText.text.toString())
        // After a refusal the form stays as the only fragment.
        assertTrue(activity.supportFragmentManager.fragments.single() is RequestCallbackFragment)

        val phone = fragment.getBinding().mobileNumberInput
        phone.text = "12"
        // Focus loss is simulated by calling the listener directly with false. A two-digit number
        // must be flagged invalid.
        phone.editText.onFocusChangeListener.onFocusChange(phone.editText, false)
        assertEquals(activity.getString(R.string.contactus_mobile_invalid), phone.error.toString())
        val name = fragment.getBinding().nameInput
        // The name field, which openForm leaves empty, must report that it is required.
        name.editText.onFocusChangeListener.onFocusChange(name.editText, false)
        assertEquals(activity.getString(R.string.contactus_name_required), name.error.toString())
        val email = fragment.getBinding().emailInput
        email.text = "ann@"
        // An address with nothing after the at sign must be flagged invalid.
        email.editText.onFocusChangeListener.onFocusChange(email.editText, false)
        assertEquals(activity.getString(R.string.contactus_email_invalid), email.error.toString())
    }
}
