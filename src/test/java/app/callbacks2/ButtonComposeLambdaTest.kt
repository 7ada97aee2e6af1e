/*
 * Composes ButtonComposeLambda with an error message and a retry callback and checks that the
 * message shows and that pressing retry calls back once. The retry control is found by its test
 * tag. The click goes to the nearest node, from the tagged one upward, that has an OnClick action,
 * since the tagged node itself need not be the clickable one.
 */
package app.callbacks2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
class ButtonComposeLambdaTest {

    @Test
    fun theCashierErrorShowsItsMessageAndRetries() {
        var retries = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ButtonComposeLambda("Codes are unavailable", 0, 0, { retries++ }).invoke(currentComposer, 0)
        }
        // Draining the looper once runs the composition before the single read of the tree.
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        val texts = all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        // The text list doubles as the failure message, so a miss shows what did render.
        assertTrue(texts.toString(), "Codes are unavailable" in texts)
        // generateSequence walks from the tagged node up through its parents and stops at the
        // root, and first throws if none of them has OnClick.
        generateSequence(all.first { it.config.getOrNull(SemanticsProperties.TestTag) == "sadCloudError_retryButton" }) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // One click must give exactly one retry.
        assertEquals(1, retries)
    }
}
