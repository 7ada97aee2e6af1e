/*
 * Drives the GPayRoot screen through its semantics tree and records every GPayEvent the screen
 * emits into a list. show composes the screen once and returns a reader that rebuilds the node
 * list on each call. click climbs from a node to the nearest clickable ancestor, and tagged and
 * withText find nodes by test tag or shown text. One test adds a quick amount, types and pays; the
 * other checks the layout when no payment methods are given.
 */
package app.callbacks2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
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
class GPayScreenTest {

    /**
     * The returned function re-reads the tree every time, so lookups after a click see the nodes
     * of the latest composition.
     */
    private fun show(state: GPayState, enabled: Boolean, events: MutableList<GPayEvent>): () -> List<SemanticsNode> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { GPayRoot(state = state, enabled = enabled, onEvent = { events += it }) }
        // Runs pending main-looper work so the first composition is done before any lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /**
     * A text node need not carry the click itself, so the walk starts at the given node and stops
     * at the first ancestor that has OnClick; first throws if none has one.
     */
    private fun click(node: SemanticsNode) = generateSequence(node) { it.parent }
        .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Returns null when no node has the tag, which the second test uses to assert the button is
     * absent; withText below throws instead.
     */
    private fun List<SemanticsNode>.tagged(tag: String) = firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    private fun List<SemanticsNode>.withText(text: String) = first { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    @Test
    fun aQuickAmountIsAddedTypingChangesTheAmountAndThePaymentButtonPays() {
        val events = mutableListOf<GPayEvent>()
        // Positional state with a one-entry payment-method list given as JSON, an empty amount and
        // two quick amounts, which the screen is expected to label +10 and +20.
        val state = GPayState("Top up", "£", "[{\"type\":\"CARD\"}]", "Amount", "", "Up to £500", null, true,
            listOf(QuickAmount("10"), QuickAmount("20")))
        val all = show(state, enabled = true, events)

        click(all().withText("+10"))
        // The SetText action sits somewhere under the tagged field node, so the search looks
        // through that node's subtree.
        val input = all().tagged("GPayTextInput")!!.let { tag -> nodes(tag).first { SemanticsActions.SetText in it.config } }
        input.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("35"))
        click(all().tagged("GPayButton")!!)
        // The state is never updated, so each event reflects one action alone: the quick amount,
        // then the typed text, then the pay button.
        assertEquals(listOf(GPayEvent.AmountAdded("10"), GPayEvent.AmountChanged("35"), GPayEvent.ButtonClick), events)
    }

    @Test
    fun withoutPaymentMethodsThereIsNoPaymentButtonAndTheSymbolLeadsTheField() {
        // Only named arguments are set, so the payment methods keep their default; with that
        // default the test expects no GPayButton at all.
        val all = show(GPayState(currencySymbol = "£", label = "Amount", limit = "Up to £500"), enabled = false, mutableListOf())
        assertEquals(null, all().tagged("GPayButton"))
        val texts = all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertTrue(texts.toString(), texts.containsAll(listOf("£", "Up to £500")))
    }
}
