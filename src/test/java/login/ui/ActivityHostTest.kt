/*
 * Runs the login-code step against the in-process app server. A wrong code moves the state to
 * Loading and then back to Ready with the server's error. Typing clears that error, and the code
 * the server holds for the token finishes the activity with loginSuccess set. The server and Koin
 * are stopped after each test so the next one starts fresh.
 */
package login.ui

import android.content.Intent
import appserver.AppServer
import com.evdavio.bettingapp.presentation.views.activities.MainActivityTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.awaitFrames

@RunWith(RobolectricTestRunner::class)
@Config(application = MainActivityTest.App::class)
class ActivityHostTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        server.stop()
        stopKoin()
    }

    @Test
    fun aRefusedCodeShowsTheServersReasonAndTheSentCodeClosesTheStep() {
        // The server accepts only 4321 for token t1, which the activity receives through the TOKEN
        // extra.
        server.loginCodes["t1"] = "4321"
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityHost::class.java).putExtra(ActivityHost.TOKEN, "t1")
        val activity = Robolectric.buildActivity(ActivityHost::class.java, intent).setup().get()
        val model = activity.viewModel
        // Null while the state is Loading or any other non-Ready state.
        fun ready() = (model.uiState.value as? LoginUiState.Ready)?.state

        model.onInputChanged("1111")
        model.onEnterClicked()
        // Loading is set synchronously by onEnterClicked, before the server replies.
        assertEquals(LoginUiState.Loading, model.uiState.value)
        awaitFrames(::ready) { ready()?.error != null }
        assertEquals("Incorrect code", ready()!!.error)
        assertFalse(activity.isFinishing)

        // Typing again clears the error; the code sent for the token is accepted and the step closes.
        model.onInputChanged("4321")
        // Typing alone clears the error, before anything is sent.
        assertEquals(null, ready()!!.error)
        model.onEnterClicked()
        awaitFrames(::ready) { activity.isFinishing }
        assertTrue(ready()!!.loginSuccess)
    }
}
