/*
 * Opens sign-up through AccountNavigator with the new sign-up property set to false. It then
 * builds AuthenticationActivity from the intent the navigator started, and checks the
 * RegistrationFragment's translations and link labels. The test waits until the presenter holds a
 * translations model, since the model is not there when the form first shows. Teardown stops the
 * server and Koin and clears the property, so later tests see the default.
 */
package app.registration

import android.os.Looper
import android.widget.TextView
import app.init.AppContext
import app.navigation2.AccountNavigator
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import com.evdavio.feature.auth.ui.activities.AuthenticationActivity
import com.evdavio.feature.auth.ui.views.fragments.RegistrationFragment
import databinding.RegistrationBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitMain

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class TranslationsObserverTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
        System.clearProperty("feature.AD_9784_NEW_SIGN_UP")
    }

    @Test
    fun theAppsOwnFormGetsTheServersTextsAndLabelsItsLinks() {
        // Sign-up with the new sign-up switch off opens the authentication screen on the registration form.
        System.setProperty("feature.AD_9784_NEW_SIGN_UP", "false")
        val app = RuntimeEnvironment.getApplication()
        AccountNavigator(app as AppContext).openSignUp(null)
        // Uses the intent captured by the shadow application, so the activity starts with what
        // openSignUp asked for.
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The registration form is expected to be the fragment in the content container.
        val form = activity.supportFragmentManager.findFragmentById(android.R.id.content) as RegistrationFragment
        awaitMain { form.presenter().translationsModel != null }

        // The generic error is the app's own, and the links keep the app's texts where the server has none.
        assertEquals("Something went wrong. Please try again.", form.presenter().translationsModel!!.genericErrorMessage)
        val binding = form.binding as RegistrationBinding
        // Read as plain strings, so spans or styling on the link texts do not affect the
        // comparison.
        val labels = listOf(binding.accountPrompt, binding.loginLink, binding.recoverLink).map(TextView::getText).map(CharSequence::toString)
        assertEquals(listOf("Already have an account?", "Log in", "Recover account"), labels)
    }
}
