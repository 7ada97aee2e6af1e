/*
 * Shows DialogContent, a date picker dialog, with an initial selection of 86,400,000 ms, one day
 * after the epoch, and clicks OK and then Cancel. The OK handler receives the selected millis and
 * the cancel handler only records a call, so the list shows both paths and their order.
 */
package app.referral.ui

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class DialogContentTest {

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun theDatePickersOkReportsTheSelectedDateAndCancelDismisses() {
        val calls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            DialogContent(rememberDatePickerState(initialSelectedDateMillis = 86_400_000L),
                { millis: Long? -> calls += "selected $millis" }, { calls += "dismissed" }, 0, 0).invoke(currentComposer, 0)
        }
        // The dialog has its own window, so its tree is read from the latest showing dialog's
        // decor view, not from the activity; null while no dialog is showing.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { root(it) } }
        awaitMain { dialog() != null }
        // Read once the dialog is shown; both buttons are in this snapshot.
        val inDialog = nodes(dialog()!!.semanticsOwner.unmergedRootSemanticsNode)
        // Clicks the first clickable node whose subtree shows the label, since the button text
        // sits on a child node in the unmerged tree.
        fun click(label: String) = inDialog.first { node ->
            SemanticsActions.OnClick in node.config &&
                nodes(node).any { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        }.config[SemanticsActions.OnClick].action!!.invoke()

        // OK passes the state's selected millis unchanged, so the record reads selected 86400000.
        click("OK")
        click("Cancel")
        assertEquals(listOf("selected 86400000", "dismissed"), calls)
    }
}
