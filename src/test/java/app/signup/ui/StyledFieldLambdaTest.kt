/*
 * Composes StyledFieldLambda for a field with code GB and text 7700, then acts on its semantics
 * tree. Clicking the clickable node that contains the GB text must call the pick callback once,
 * and a SetText action must pass the new text to the typing callback.
 */
package app.signup.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class StyledFieldLambdaTest {

    @Test
    fun theCountryFieldsCodeLabelTakesClicksAndTypingHandsOnTheText() {
        var picks = 0
        val typed = mutableListOf<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            // The lambda is invoked inside setContent, with the current composer and 0 as its
            // composable arguments.
            StyledFieldLambda("GB", "7700", "Number", "Mobile", Modifier, MutableInteractionSource(), null,
                { text -> typed.add(text) }, { picks++ }, 0).invoke(currentComposer, 0)
        }
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // The code label is the clickable node with a descendant whose text is exactly GB; first
        // fails if no node matches.
        val codeLabel: SemanticsNode = all.first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null &&
                nodes(node).any { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { t -> t.text } == "GB" }
        }
        codeLabel.config[SemanticsActions.OnClick].action!!.invoke()
        // The first node that offers SetText is taken as the text field, and 77001 should reach
        // the typing callback unchanged.
        all.first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("77001"))

        assertEquals(1, picks)
        assertEquals(listOf("77001"), typed)
    }
}
