/*
 * Renders ItemListContent for a link group with two tiles and checks the header and tile texts in
 * order. It then taps a tile and checks the string handed to the selection callback. The content
 * is cast to a composable function so it can be set as the activity's content.
 */
package app.competitions.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.R
import links.FlagIcon
import links.LinkGroup
import links.LinkItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ItemListContentTest {

    @Test
    fun theGroupShowsItsTilesAndATileHandsOnTheListsLink() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val selected = mutableListOf<String>()
        val group = LinkGroup("Upcoming Events", listOf(
            LinkItem("In-Play", FlagIcon(R.drawable.flag_turquoise)), LinkItem("Today", FlagIcon(R.drawable.flag_usa))))
        @Suppress("UNCHECKED_CAST")
        val content = ItemListContent(group) { selected += it } as @Composable () -> Unit
        activity.setContent { content() }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // Exactly these three texts are expected, the header first, so the flag icons must add no
        // text to the tree.
        assertEquals(listOf("Upcoming Events", "In-Play", "Today"), texts)
        val tile = all.first { node -> node.config.getOrNull(SemanticsActions.OnClick) != null &&
            nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Today" } } }
        // The clickable node is the one whose subtree shows Today.
        tile.config[SemanticsActions.OnClick].action!!.invoke()
        // The callback receives a full link string, not the tile's label.
        assertEquals(listOf("https://api.uat-tools.example/en-gb/rest/sport/100/tab/1423/0/0"), selected)
    }
}
