/*
 * Renders ClickableCard.ModelButton for a terms link. It checks that the first clickable node
 * carries the model's title as its only text, and that clicking it calls the supplied callback
 * once.
 */
package app.compose.lambdas2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import terms.TermsLinkModel
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ClickableCardTest {

    @Test
    fun theTermsCardShowsItsTitleAndReportsATap() {
        var taps = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The third argument, null, is passed as it stands, and the tap callback counts
        // invocations.
        activity.setContent { ClickableCard.ModelButton(TermsLinkModel("Terms"), { taps++ }, null) }
        shadowOf(Looper.getMainLooper()).idle()

        val card = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Exactly one text in the card's subtree, so nothing else labelled is drawn inside it.
        assertEquals(listOf("Terms"), nodes(card).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text })
        card.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, taps)
    }
}
