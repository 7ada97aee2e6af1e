/*
 * Checks two branches of ComposableContentFunction, chosen by its kind argument. Kind 2 takes a
 * retry lambda and shows the error cloud whose button calls it. Kind 0 takes a Modifier and shows
 * an editable text field. The argument is typed Any, so each payload must match its kind.
 */
package app.compose.lambdas2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
class ComposableContentFunctionTest {

    /**
     * Renders one branch in a fresh activity and returns every node in the unmerged tree, so
     * callers can check both texts and actions.
     */
    private fun shown(kind: Int, argument: Any): List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ComposableContentFunction(0, kind, argument).invoke(currentComposer, 0) }
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    @Test
    fun theErrorBranchShowsTheErrorCloudWhoseButtonRetries() {
        var retries = 0
        val all = shown(2, { retries++ })
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), "Something went wrong. Please try again." in texts)
        // The first clickable node is taken as the retry button, and one click must call the
        // lambda exactly once.
        all.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, retries)
    }

    @Test
    fun kindZeroShowsAnEditableTextField() {
        // The editable field is recognised by its SetText action rather than by any text.
        assertTrue(shown(0, Modifier).any { SemanticsActions.SetText in it.config })
    }
}
