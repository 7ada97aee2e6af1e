/*
 * Composes TextComposeLambda with four strings and an action, then reads the semantics tree. It
 * checks that the texts appear in order and that the block's one clickable node runs the action
 * once.
 */
package app.callbacks2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class TextComposeLambdaTest {

    @Test
    fun theBlockShowsItsFourTextsInOrderAndATapRunsItsAction() {
        var taps = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The fifth argument is the tap action; it counts taps in a local var so the test can
            // assert exactly one.
            TextComposeLambda("Title", "Subtitle", "Label", "Text", { taps++ }, 0).invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Nodes without Text are dropped and a node holding several strings is joined into one
        // entry, so the expected list counts nodes, not strings.
        val texts = all.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } }
        assertEquals(listOf("Title", "Subtitle", "Label", "Text"), texts)
        // single fails unless there is exactly one clickable node, so a second clickable child
        // would break this check.
        all.single { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, taps)
    }
}
