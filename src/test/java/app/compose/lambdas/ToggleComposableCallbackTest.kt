/*
 * Renders two ToggleComposableCallback overlays, one hidden and one visible. It checks that only
 * the visible one exposes a click action, and that tapping it runs that overlay's dismiss
 * callback.
 */
package app.compose.lambdas

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ToggleComposableCallbackTest {

    @Test
    fun theFeedOverlayTakesATapOnlyWhileVisibleAndTheTapDismissesIt() {
        val dismissed = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // The false instance must add no clickable node, or single() below would fail.
                ToggleComposableCallback(false, { dismissed += "hidden" }, Modifier, 0).invoke(currentComposer, 0)
                ToggleComposableCallback(true, { dismissed += "shown" }, Modifier, 0).invoke(currentComposer, 0)
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val clickable = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .filter { SemanticsActions.OnClick in it.config } }
        // single() requires exactly one clickable node in the whole tree. The recorded label
        // proves that node belongs to the visible overlay.
        clickable().single().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("shown"), dismissed)
    }
}
