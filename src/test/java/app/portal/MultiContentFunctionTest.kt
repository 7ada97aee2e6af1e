/*
 * Checks that MultiContentFunction's "How it works" label toggles its body text. The label is
 * found by its test tag, and the semantics tree is re-read on each lookup because every toggle
 * recomposes. After each click the test waits for frames until the body text has appeared or
 * disappeared.
 */
package app.portal

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class MultiContentFunctionTest {

    /**
     * The node given must carry OnClick, or the lookup throws.
     */
    private fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theHowItWorksLabelOpensAndClosesItsText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MultiContentFunction(Modifier, "How it works", "Pick a bet, then stake.", 0, 1).invoke(currentComposer, 0) }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // The label is found again on each use, since the node from an earlier tree can go stale
        // after recomposition.
        val label = { all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "HowDoesItWork BUTTON" } }

        awaitFrames(texts) { "How it works" in texts() }
        // The body text is hidden before the first click.
        assertEquals(false, "Pick a bet, then stake." in texts())
        click(label())
        awaitFrames(texts) { "Pick a bet, then stake." in texts() }
        click(label())
        // A second click hides the body again.
        awaitFrames(texts) { "Pick a bet, then stake." !in texts() }
    }
}
