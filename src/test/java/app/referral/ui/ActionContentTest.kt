/*
 * Renders two ActionContent variants, a retry button and an action row, in one Column, with the
 * second integer choosing between them. It checks that clicking each runs its own lambda. Both
 * lambdas write to one list, so the order retry, row shows that each click reached the matching
 * action.
 */
package app.referral.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ActionContentTest {

    @Test
    fun theRetryButtonAndTheActionRowEachRunTheirAction() {
        val clicks = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                ActionContent(0, 0, { clicks += "retry"; Unit }).invoke(currentComposer, 0)
                ActionContent(0, 1, { clicks += "row"; Unit }).invoke(currentComposer, 0)
            }
        }
        // Idling the main looper finishes composition before the tree is read once.
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
        // Looks up a node by its test tag in the one snapshot taken above; first throws if the tag
        // is absent.
        fun tagged(tag: String) = all.first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
        fun click(node: SemanticsNode) = node.config[SemanticsActions.OnClick].action!!.invoke()
        val retry = tagged("raf2_error_retry")
        // The retry button shows the single text Try again somewhere in its subtree;
        // firstNotNullOf takes the first text it finds.
        assertEquals("Try again", nodes(retry).firstNotNullOf { it.config.getOrNull(SemanticsProperties.Text) }.single().text)
        click(retry)
        click(tagged("actionRow"))
        assertEquals(listOf("retry", "row"), clicks)
    }
}
