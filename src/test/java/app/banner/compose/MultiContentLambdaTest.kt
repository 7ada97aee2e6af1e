/*
 * Composes three MultiContentLambda instances in one Column, each built from a different argument
 * type, and checks that their texts all appear and that a tap reaches the click counter. The
 * unmerged semantics tree is read through lambdas that are evaluated again on each use, so every
 * check sees the latest composition. awaitMain is given the condition that the last block's text
 * is present before anything is asserted.
 */
package app.banner.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import app.torsavik.TorsaVikConfig
import com.evdavio.feature.offers.data.model.OfferFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class MultiContentLambdaTest {

    @Test
    fun kindsReRunTheOfferFilterChipTheInstantWinConfigListAndTheStyledText() {
        var clicks = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                // Only this block gets the click callback; the other two get a Modifier or a
                // string.
                MultiContentLambda(OfferFilter("Football"), 0, 0, { clicks += 1 }).invoke(currentComposer, 0)
                MultiContentLambda(listOf(TorsaVikConfig("5", "cash", listOf(1 to true), "Match three")), 0, 2, Modifier)
                    .invoke(currentComposer, 0)
                MultiContentLambda(TextStyle(), 0, 4, "How to play").invoke(currentComposer, 0)
            }
        }
        // These are lambdas rather than values so each call rebuilds the node list from the
        // current tree; a snapshot taken before composition settles would miss later text.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        awaitMain { "How to play" in texts() }
        // The text list doubles as the failure message, so a miss shows what did render, and
        // containsAll ignores order and extra labels.
        assertTrue(texts().toString(), texts().containsAll(listOf("Football", "Match three", "How to play")))

        // Expects the first clickable node in tree order to belong to the filter chip, which is
        // composed first in the Column, so exactly one click reaches clicks.
        all().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }
}
