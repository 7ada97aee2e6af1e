/*
 * Composes two WrapperLambda variants, an offer header and a close button, and checks that the
 * header's title appears and that tapping the close button calls its callback once. Texts are read
 * again from the unmerged tree on each check, and awaitMain holds the test until the title has
 * rendered.
 */
package app.banner.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import offersui.OfferHeaderState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class WrapperLambdaTest {

    @Test
    fun variantsReRunTheOfferHeaderAndTheSignUpCloseButton() {
        var closes = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                WrapperLambda(0, 0, OfferHeaderState("Bet 10 get 20", "")).invoke(currentComposer, 0)
                // Only this variant gets a callback, and it counts closes.
                WrapperLambda(0, 1, { closes += 1 }).invoke(currentComposer, 0)
            }
        }
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // The header text is awaited because the click below relies on both variants having
        // composed.
        awaitMain { "Bet 10 get 20" in texts() }

        // Expects the first clickable node in tree order to be the close button, so the header
        // must add no clickable node ahead of it.
        all().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, closes)
    }
}
