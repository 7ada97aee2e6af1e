/*
 * Renders ChangePasswordScreen in a plain ComponentActivity against a fake server that holds the
 * account password. The screen is driven only through Compose semantics: text fields receive
 * SetText actions, and the submit button is found by its text and clicked through OnClick. A wrong
 * current password must show "Incorrect password" and leave the server's password unchanged. The
 * right one must change it and call onChangePasswordSuccess.
 */
package app.ui.state

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.init.AppContext
import appserver.AppServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

class ChangePasswordScreenTestApp : AppContext()

@RunWith(RobolectricTestRunner::class)
@Config(application = ChangePasswordScreenTestApp::class)
class ChangePasswordScreenTest {

    /**
     * One server per test instance, shut down after the test.
     */
    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun theServerRefusesAWrongCurrentPasswordAndTakesTheRightOne() {
        // Seeds the current password that the screen's submission is checked against.
        server.accountPassword = "oldpass1"
        var changed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ChangePasswordScreen(onBackPressed = {}, onChangePasswordSuccess = { changed = true }) }
        // Uses the unmerged tree, so each field and text node appears on its own.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // The fields in screen order: new, confirm, current.
        fun type(field: Int, text: String) {
            // Picks the field by its index among the nodes that accept SetText, then idles the
            // looper so that recomposition runs before the next lookup.
            all().filter { SemanticsActions.SetText in it.config }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Uses the merged tree, where the button's label text merges into its clickable node, so
        // both can be matched on one node.
        fun submit() = nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode).first { n -> SemanticsActions.OnClick in n.config &&
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Change password" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Lets the first composition finish before any field is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        type(0, "newpass12"); type(1, "newpass12"); type(2, "wrong")
        submit()
        // Waits for the error text, then checks that the server still holds the old password.
        awaitFrames(texts) { "Incorrect password" in texts() }
        assertEquals("oldpass1", server.accountPassword)

        // Only the current password field is retyped; the new and confirm fields keep "newpass12".
        type(2, "oldpass1")
        submit()
        // Waits until the success callback has set changed before reading the server.
        awaitFrames(texts) { changed }
        assertEquals("newpass12", server.accountPassword)
    }
}
