/*
 * Renders HtmlTextWithLink in a Robolectric activity and checks the accessibility semantics it
 * gives its links. A text with one link becomes a clickable button. A text with several links gets
 * one labelled custom action per link. Each test calls show, which sets the content, drains the
 * main looper so composition finishes, and returns the first semantics node that carries text.
 * Clicking a link records the address passed to onOpenUri in opened.
 */
package components

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.Role
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class HtmlTextWithLinkTest {
    /**
     * Holds the addresses handed to onOpenUri, in click order. JUnit builds a new test instance
     * per method, so each test starts with an empty list.
     */
    private val opened = mutableListOf<String>()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    private fun show(html: String): SemanticsNode {
        activity.setContent { HtmlTextWithLink(html, onOpenUri = { opened += it }) }
        // Idling the main looper runs the pending composition and layout. Without it the semantics
        // tree could still be empty, and first would throw.
        shadowOf(Looper.getMainLooper()).idle()
        return nodes(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            .first { SemanticsProperties.Text in it.config }
    }

    @Test
    fun aSingleLinkIsAButtonWhoseClickOpensItsAddress() {
        val node = show("<a href='https://example.test/terms'>terms</a>")
        assertEquals(Role.Button, node.config[SemanticsProperties.Role])
        assertEquals("Link (terms)", node.config[SemanticsActions.OnClick].label)
        node.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("https://example.test/terms"), opened)
    }

    @Test
    fun severalLinksBecomeOneLabelledCustomActionEach() {
        val node = show("See <a href='https://example.test/a'>rules</a> and <a href='https://example.test/b'>privacy</a>.")
        val actions = node.config[SemanticsActions.CustomActions]
        assertEquals(listOf("Link (rules)", "Link (privacy)"), actions.map { it.label })
        // Only the second action is invoked. That opened then holds the second address, not the
        // first, shows each action is bound to its own link.
        actions[1].action()
        assertEquals(listOf("https://example.test/b"), opened)
    }
}
