/*
 * Composes two TextContentLambda buttons that count taps into one shared variable: "Place bet" is
 * enabled and "Closed" is disabled. It checks that each button can be found by its label, that
 * only the disabled one carries the Disabled property, and that clicking the enabled one counts a
 * single tap.
 */
package app.howitworks

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class TextContentLambdaTest {

    @Test
    fun theLabeledButtonShowsItsTextAndTakesClicksOnlyWhenEnabled() {
        var taps = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // Label, click callback and enabled flag are the last three arguments; the rest
                // are zeros, a plain modifier, the default style and a fresh interaction source.
                TextContentLambda(0, 0, Modifier, TextStyle.Default, MutableInteractionSource(), "Place bet", { taps++ }, true)
                    .invoke(currentComposer, 0)
                TextContentLambda(0, 0, Modifier, TextStyle.Default, MutableInteractionSource(), "Closed", { taps++ }, false)
                    .invoke(currentComposer, 0)
            }
        }
        // Idling runs the pending composition before the tree is read once for all checks.
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Picks the first clickable node whose own subtree has a node whose texts, joined, equal
        // the label, so a node with several text parts still matches as a whole.
        fun button(label: String): SemanticsNode = all.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == label }
        }
        // Disabled is tested by whether the key is present at all, not by any value.
        assertEquals(false, SemanticsProperties.Disabled in button("Place bet").config)
        assertEquals(true, SemanticsProperties.Disabled in button("Closed").config)
        // Only the enabled button is clicked, and the count of 1 shows its callback ran once.
        button("Place bet").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, taps)
    }
}
