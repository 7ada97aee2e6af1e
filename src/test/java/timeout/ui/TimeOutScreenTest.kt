/*
 * Composes TimeOutScreen in a bare activity, with a plain AppContext as the application, against
 * AppServer serving the shared time-out content and an account password. The test waits for the
 * chosen period and the feature list, and checks that the button stays disabled until a password
 * is typed. It confirms with a wrong password to get the server's error, types the right one, and
 * retries from the error dialog. It then waits until the status reads active with period 1 sent.
 * Nodes are looked up by test tag or text afresh on each poll, because the screen recomposes
 * between steps.
 */
package timeout.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.init.AppContext
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root
import testsupport.timeOutContent

class TimeOutScreenTestApp : AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = TimeOutScreenTestApp::class)
class TimeOutScreenTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theChosenPeriodStartsATimeOutOnceConfirmedWithTheRightPassword() {
        server.accountPassword = "secret"
        server.timeoutContent = timeOutContent
        // The loading shimmer animates for ever: frames run only as the clock moves, one a wait.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { TimeOutScreen(onError = {}) }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val tagged = { tag: String -> all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()
        fun type(password: String) = tagged("Password_Input")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(password))
        val button = { tagged("Set_Timeout_Period_Button")!! }

        // The slider's middle period is the chosen one; the button waits for a password.
        awaitFrames(texts) { "Selected period: 24 hours" in texts() }
        assertTrue("No deposits" in texts())
        // The Disabled property is present only while the button is disabled, and no password has
        // been typed yet.
        assertFalse(button().config.getOrNull(SemanticsProperties.Disabled) == null)

        type("wrong")
        // Any typed password enables the button; the password is only judged by the server after
        // confirmation.
        awaitFrames(texts) { button().config.getOrNull(SemanticsProperties.Disabled) == null }
        click(button())
        awaitFrames(texts) { tagged("Confirmation_Primary") != null }
        assertTrue("You will be logged out" in texts())
        // Confirming sends the time-out request with the wrong password.
        click(tagged("Confirmation_Primary")!!)
        // The server's reason shows; a retry with the right password starts the time-out.
        awaitFrames(texts) { "Incorrect password" in texts() }
        type("secret")
        // The right password is typed while the error dialog is up; its primary action then
        // retries with the field's current value.
        awaitFrames(texts) { tagged("Error_Primary") != null && button().config.getOrNull(SemanticsProperties.Disabled) == null }
        click(tagged("Error_Primary")!!)
        awaitFrames(texts) { "Time-out status: Active" in texts() }
        // The first option, periodId 1 titled 24 hours, is the period the server must have
        // received.
        assertEquals(1L, server.timeoutPeriod)
        assertTrue("Your time-out has started" in texts())
    }
}
