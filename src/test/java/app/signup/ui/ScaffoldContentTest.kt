/*
 * Composes ScaffoldContent with a callback that records actions, then finds the one clickable node
 * in the semantics tree and invokes its click. The test checks that the only action sent is
 * SignupAction.Back.
 */
package app.signup.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ScaffoldContentTest {

    @Test
    fun theCloseButtonSendsBack() {
        val actions = mutableListOf<SignupAction>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // ScaffoldContent returns a composable function, which the trailing call invokes inside
        // setContent.
        activity.setContent { ScaffoldContent { actions += it }() }
        shadowOf(Looper.getMainLooper()).idle()

        // single fails unless exactly one node is clickable.
        nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .single { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(listOf<SignupAction>(SignupAction.Back), actions)
    }
}
