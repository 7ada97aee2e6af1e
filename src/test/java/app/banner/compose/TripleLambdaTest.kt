/*
 * Composes three TripleLambda variants, offer link actions, a remove-code form and a dialog, and
 * checks that each tap reaches its own callback in order. All callbacks append labelled strings to
 * one calls list, so the final assertion checks both which handlers ran and in what order. The
 * dialog renders in its own window, so its nodes are read from Robolectric's latest showing dialog
 * instead of from the activity's tree.
 */
package app.banner.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import buttons.OfferButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class TripleLambdaTest {

    @Test
    fun variantsReRunTheOfferActionsTheCashierDialogAndTheRemoveCodeForm() {
        // One shared list records every handler as a labelled string, which keeps the order of
        // calls.
        val calls = mutableListOf<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // The button is a link, so only the link handler is expected to run, and optIn and
                // deposit must never appear.
                TripleLambda(OfferButton.Link("Read more", "https://offers.test/terms"), { id: String -> calls += "optIn $id" },
                    { id: String -> calls += "deposit $id" }, { url: String -> calls += "link $url" }, 0, 0).invoke(currentComposer, 0)
                // Both the close and remove handlers are expected to run, close first, following
                // the order of the clickable nodes in the tree.
                TripleLambda("WELCOME10", "Remove", { calls += "remove" }, { calls += "close" }, 0, 2).invoke(currentComposer, 0)
                TripleLambda("Deposit failed", "OK", "Try another card", { calls += "dialog" }, 0, 1).invoke(currentComposer, 0)
            }
        }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // Yields null until a dialog is showing, and a dialog's decor view has its own compose
        // root.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { root(it) } }
        // Both the form and the dialog must be present before clicking, since the dialog's nodes
        // are not part of the activity's tree.
        awaitMain { "WELCOME10" in texts() && dialog() != null }

        // The link button, the form's close button, then its remove button.
        all().filter { SemanticsActions.OnClick in it.config }.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // Reads the dialog again after the clicks; it must still be showing, otherwise dialog()
        // returns null and the !! throws.
        val inDialog = nodes(dialog()!!.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(inDialog.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
            .containsAll(listOf("Deposit failed", "Try another card", "OK")))
        inDialog.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        // Four entries in this exact order, and no optIn or deposit entry.
        assertEquals(listOf("link https://offers.test/terms", "close", "remove", "dialog"), calls)
    }
}
