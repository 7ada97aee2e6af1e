/*
 * Renders Compose content in a Robolectric ComponentActivity and reads back the Text semantics of
 * every unmerged node, in tree order. The first test checks that ListPanel marks only the first
 * item as centred. The second checks that ListBuilder2 emits a header, then each first-letter
 * group's letter followed by its entries. It also checks that clicking an entry's node passes that
 * entry to the callback.
 */
package app.ui.lazylist

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.entries.ListEntry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ListPanelTest {

    /**
     * Flattens each node's Text list into plain strings, in traversal order.
     */
    private fun texts(activity: ComponentActivity) =
        nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }

    @Test
    fun theFirstItemIsPaddedToTheMiddleAndToldItIsCentred() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ListPanel(items = listOf("a", "b", "c")) { item, centred -> Text(if (centred) "$item centred" else "$item") } }
        // Idling the main looper lets composition and layout run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Only "a" gets the centred flag; "b" and "c" are shown plainly.
        assertEquals(listOf("a centred", "b", "c"), texts(activity))
    }

    @Test
    fun entriesAreGroupedUnderTheirFirstLetterAndATapHandsTheEntryBack() {
        val picked = mutableListOf<Any?>()
        val entries = listOf(ListEntry("Alice"), ListEntry("Anna"), ListEntry("Bob"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { LazyColumn(content = ListBuilder2(1, entries, "Friends", mutableStateOf(true), { entry: Any? -> picked += entry })) }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Friends", "A", "Alice", "Anna", "B", "Bob"), texts(activity))
        // Finds Bob's node and runs its OnClick action directly, the same action a tap would
        // trigger.
        nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Bob" }
            .config[SemanticsActions.OnClick].action!!()
        assertEquals(listOf(ListEntry("Bob")), picked)
    }
}
