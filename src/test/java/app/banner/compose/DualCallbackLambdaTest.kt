/*
 * Composes two DualCallbackLambda contents in one column: one with an OfferDetailsState and
 * callbacks that record their names, one with RafUiState.Error and a refresh callback. It then
 * clicks every clickable node in tree order. The exact list of calls shows that the close and
 * deposit callbacks fire, with the offer's id, and that the referral error's retry fires refresh,
 * while the opt-in and link callbacks never run.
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
import offersui.OfferDetailsState
import offersui.OfferHeaderState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root
import uistate.RafUiState

@RunWith(RobolectricTestRunner::class)
class DualCallbackLambdaTest {

    @Test
    fun variantsReRunTheOfferDetailsAndTheReferralScaffold() {
        val calls = mutableListOf<String>()
        // A deposit button for offer o1, so its click goes to the deposit callback with "o1".
        val state = OfferDetailsState(OfferHeaderState("Bet 10 get 20", ""), OfferButton.Deposit("Deposit", "o1"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                DualCallbackLambda(state, { calls += "close" }, { id: String -> calls += "optIn $id" }, { id: String -> calls += "deposit $id" },
                    { url: String -> calls += "link $url" }, 0).invoke(currentComposer, 0)
                // With the error state, the second callback is the one that records the retry.
                DualCallbackLambda(RafUiState.Error, { _: String -> }, { calls += "refresh" }, {}, {}, 0).invoke(currentComposer, 0)
            }
        }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // Waits until both the offer's title and the retry node are in the tree before clicking.
        awaitMain { "Bet 10 get 20" in texts() && all().any { it.config.getOrNull(SemanticsProperties.TestTag) == "raf2_error_retry" } }

        // The close button, the offer's button, then the referral screen's retry.
        all().filter { SemanticsActions.OnClick in it.config }.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // Exactly these three, in click order, so neither the opt-in nor the link callback ran.
        assertEquals(listOf("close", "deposit o1", "refresh"), calls)
    }
}
