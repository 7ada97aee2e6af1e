/*
 * Checks ErrorMessageFunction against a RegistrationFragment added to a plain activity with the
 * web registration flag on. A null message must return Unit and show no snackbar, while a text
 * must appear as the snackbar's message. Koin's global context is stopped after each test, so none
 * of it carries into the next.
 */
package app.registration

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import com.evdavio.feature.flags.FeatureFlag
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class ErrorMessageFunctionTest {
    @After
    fun stop() = stopKoin()

    @Test
    fun theWebSignUpsMessageShowsAsTheScreensErrorAndANullOneShowsNothing() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = RegistrationFragment().apply {
            featureFlag = FeatureFlag(mapOf(RegistrationFragment.WEB_REGISTRATION_FLAG to true))
        }
        // commitNow attaches the fragment and creates its view before the calls below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Looked up anew each time, because the snackbar's text view exists only once a snackbar
        // is shown.
        val snackbarText = { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }

        assertEquals(Unit, ErrorMessageFunction(fragment).invoke(null))
        // Idles the looper, so any posted snackbar is shown before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(snackbarText())

        ErrorMessageFunction(fragment).invoke("Your details could not be checked")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your details could not be checked", snackbarText()?.text.toString())
    }
}
