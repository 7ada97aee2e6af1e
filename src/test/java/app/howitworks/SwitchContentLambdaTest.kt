/*
 * Composes four themed controls in one column: the Switch, SwitchContentLambda,
 * ToggleContentLambda as a chevron, and ProgressContentLambda. Through semantics it checks that
 * the progress indicator is indeterminate, that the unchecked switch reports Off and that the
 * selected control reports Selected true. It then clicks the three clickable controls in turn, and
 * their callbacks must be recorded in that same order.
 */
package app.howitworks

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import testsupport.awaitFrames
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class SwitchContentLambdaTest {

    @Test
    fun theThemedControlsReportTheirStateAndClicks() {
        val calls = mutableListOf<String>()
        // The progress indicator animates for ever: frames run only as the clock moves.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The packed Long of black fills both colour slots of the progress indicator.
        val c = Color.Black.value.toLong()
        activity.setContent {
            Column {
                Switch(checked = false, onCheckedChange = { calls += "checkbox $it" }, isEnabled = true)
                SwitchContentLambda(Modifier, true, true, MutableInteractionSource(), { calls += "radio" }, 0).invoke(currentComposer, 0)
                ToggleContentLambda(false, { calls += "chevron" }, Modifier, true, MutableInteractionSource(), 0, 0).invoke(currentComposer, 0)
                ProgressContentLambda(Modifier, c, 4f, c, 0, 0).invoke(currentComposer, 0)
            }
        }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        // Waits until some node carries progress range info, which shows that the indicator has
        // composed, before reading it.
        awaitFrames(all) { all().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null } }
        assertEquals(ProgressBarRangeInfo.Indeterminate,
            all().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) })

        // single fails if more than one node is toggleable, so only the switch may carry
        // ToggleableState.
        val checkbox = all().single { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        assertEquals(ToggleableState.Off, checkbox.config[SemanticsProperties.ToggleableState])
        val radio = all().single { it.config.getOrNull(SemanticsProperties.Selected) != null }
        assertEquals(true, radio.config[SemanticsProperties.Selected])
        // The chevron is the one clickable node that is neither of the other two; single also
        // fails if any further clickable node exists.
        val chevron = all().single { SemanticsActions.OnClick in it.config && it.id != checkbox.id && it.id != radio.id }
        // Clicks run the semantics OnClick actions directly, so no touch events or frames are
        // needed for the callbacks.
        fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()
        click(checkbox); click(radio); click(chevron)
        // The switch started unchecked, so its click reports true as the new checked value.
        assertEquals(listOf("checkbox true", "radio", "chevron"), calls)
    }
}
