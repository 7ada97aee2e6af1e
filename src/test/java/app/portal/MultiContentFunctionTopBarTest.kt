/*
 * Checks that the top bar built by MultiContentFunction sends its back arrow and its close cross
 * to separate handlers. It renders the bar in a Robolectric activity and clicks nodes found in the
 * semantics tree. Both handlers append to one list, so the final order shows which handler each
 * click reached.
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
class MultiContentFunctionTopBarTest {

    @Test
    fun theTopBarsBackArrowAndCrossEachCallTheirOwnHandler() {
        // Records each handler call; the order back, close shows that each click reached its own
        // handler and that neither ran twice.
        val clicks = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { MultiContentFunction({ clicks += "back"; Unit }, { clicks += "close"; Unit }, Modifier, 0).invoke(currentComposer, 0) }
        // Rebuilt on each call, so every lookup reads the current unmerged tree, where each node
        // keeps its own tag and description.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val shown = { all().map { it.config } }
        // Frames are pumped until the back button's test tag is in the tree, so the clicks below
        // never run against an empty composition.
        awaitFrames(shown) { all().any { it.config.getOrNull(SemanticsProperties.TestTag) == "bvTopAppBarTestTags_backButton" } }
        fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()

        click(all().first { it.config.getOrNull(SemanticsProperties.TestTag) == "bvTopAppBarTestTags_backButton" })
        val cross = all().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Close") }
        // The cross is found by its Close description, but that node need not hold the click
        // action itself, so the test clicks the first clickable node whose subtree contains the
        // cross's id.
        click(all().first { SemanticsActions.OnClick in it.config && nodes(it).any { node -> node.id == cross.id } })
        assertEquals(listOf("back", "close"), clicks)
    }
}
