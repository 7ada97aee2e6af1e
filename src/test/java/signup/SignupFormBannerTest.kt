/*
 * Drives the sign-up activity against a local AppServer that serves a one-section form with a
 * single required username field. The test fills the field, then stops the server so that
 * submitting fails. It checks that a dialog shows the failure text, that its back action closes it
 * and shows the form again, and that the activity stays open. The form and the dialog are separate
 * Compose roots: the form sits under the activity window's decor view, and the dialog under the
 * latest showing dialog's window. For that reason each lookup is a lambda that is re-run on every
 * poll of awaitMain.
 */
package signup

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import appserver.AppServer
import com.evdavio.signup.ui.views.SignUpActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
@Config(application = SignUpTestApp::class)
class SignupFormBannerTest {

    private val server = AppServer.start()

    @After
    fun stop() {
        // The test body stops the server itself, so this second stop is wrapped in runCatching;
        // any exception from it then cannot keep stopKoin from clearing the global Koin context
        // before the next test.
        runCatching { server.stop() }
        stopKoin()
    }

    @Test
    fun anAccountThatCouldNotBeOpenedShowsTheBannerAndBackReturnsToTheForm() {
        server.signUpForm = mapOf(
            "submitText" to "Open account",
            "sections" to listOf(mapOf("id" to "you", "title" to "About you", "rows" to listOf(listOf(
                mapOf("id" to "username", "type" to "text", "label" to "Username", "required" to true))))),
        )
        val activity = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        fun texts(root: RootForTest?) = root?.let { r -> nodes(r.semanticsOwner.unmergedRootSemanticsNode) }.orEmpty()
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        val form = { root(activity.window.decorView) }
        val banner = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { root(it) } }
        // Finds the first node whose own texts include the text, then walks up through its parents
        // to the nearest node that carries OnClick, because the text node inside a button need not
        // be clickable itself; first throws if there is no such text or clickable ancestor.
        fun click(root: RootForTest?, text: String) = nodes(root!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { n -> text in n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            .let { generateSequence(it) { n -> n.parent }.first { n -> SemanticsActions.OnClick in n.config } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        awaitMain { "About you" in texts(form()) }
        // The form has only the username row, so the first node with SetText can only be that
        // field; typing into it fills the required value before the submit.
        nodes(form()!!.semanticsOwner.unmergedRootSemanticsNode).first { SemanticsActions.SetText in it.config }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("ann"))
        // The server goes away: the account can't be opened, and the banner says so with the app's own texts.
        server.stop()
        click(form(), "Open account")
        awaitMain { "Your account could not be opened." in texts(banner()) }
        click(banner(), "Back to the form")
        awaitMain { banner() == null && "About you" in texts(form()) }
        // The dialog's back action must close only the dialog and not finish the activity.
        assertFalse(activity.isFinishing)
    }
}
