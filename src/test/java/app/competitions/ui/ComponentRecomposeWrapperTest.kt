/*
 * Composes ComponentRecomposeWrapper inside AppTheme with a login state holding blank input and an
 * error. Through the semantics tree it checks that Enter is disabled and the error text is shown.
 * It also checks that typed text reaches the input callback.
 */
package app.competitions.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import login.LoginState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root
import theme.AppTheme

@RunWith(RobolectricTestRunner::class)
class ComponentRecomposeWrapperTest {

    @Test
    fun theLoginFormKeepsEnterDisabledForBlankInputAndShowsTheError() {
        val typed = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The input is a single space, which counts as blank; the second lambda casts its argument
        // to String and records it, while the first does nothing in this test.
        val wrapper = ComponentRecomposeWrapper(LoginState(input = " ", error = "Incorrect code"), { }, { it: Any? -> typed += it as String; Unit }, 0, 1)
        activity.setContent { AppTheme { wrapper.invoke(currentComposer, 0) } }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Enter is the clickable node with a descendant showing Enter, since the label may sit on
        // a child rather than on the clickable node.
        val enter = all.first { n -> SemanticsActions.OnClick in n.config && nodes(n).any { c -> c.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Enter" } } }
        assertTrue(SemanticsProperties.Disabled in enter.config)
        assertTrue(all.any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Incorrect code" } })

        // Typing goes to the input callback.
        all.first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("12"))
        // The callback does not update the state, so the list holds exactly the one string passed
        // in.
        assertEquals(listOf("12"), typed)
    }
}
