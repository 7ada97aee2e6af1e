/*
 * Renders FormFieldComposableLambda for the confirm-password field and drives it through semantics
 * actions. It checks that both string resources and the Show toggle are on screen. It then checks
 * that editing sends NewPasswordConfirmChanged with the full new text, and that tapping Show
 * reports true to the visibility callback.
 */
package app.compose

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.ui.state.DataModel
import app.ui.state.PasswordAction
import com.evdavio.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class FormFieldComposableLambdaTest {

    @Test
    fun theConfirmFieldShowsItsLabelsAndSendsItsOwnEditAndVisibility() {
        val events = mutableListOf<PasswordAction>()
        val shown = mutableListOf<Boolean>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // With these arguments the field edits the confirm password, as the event checked
            // below shows. The two string resources give the texts asserted next.
            FormFieldComposableLambda(
                false, DataModel(confirmPassword = "abc"), 1, Modifier, { a: PasswordAction -> events += a }, { v: Boolean -> shown += v },
                R.string.change_password_repeat, R.string.change_password_confirm, 0,
            ).invoke(currentComposer, 0)
        }
        // Idling lets composition settle before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.containsAll(listOf("Confirm new password", "Type the new password again", "Show")))

        // The first node with SetText is the text field. Setting abcd replaces the prefilled abc,
        // so the handler receives the whole new value.
        all.first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("abcd"))
        // Several clickable nodes may contain the Show text in their subtree, and the last one
        // found is the one tapped.
        all.last { n -> SemanticsActions.OnClick in n.config && nodes(n).any { c ->
            c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Show" } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // Each list holds exactly one entry, so neither action triggers the other callback.
        assertEquals(listOf<PasswordAction>(PasswordAction.NewPasswordConfirmChanged("abcd")), events)
        assertEquals(listOf(true), shown)
    }
}
