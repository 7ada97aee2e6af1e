/*
 * Runs the composable returned by ContentLambda for a CtcCodesState holding two codes, where only
 * the second is flagged true, and checks the texts and click handlers it renders. The lambda is
 * invoked inside setContent with the current composer. The test then reads texts from the unmerged
 * semantics tree and waits until the "Learn more" label appears. Finally it clicks every clickable
 * node in tree order.
 */
package compose.content

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ctcstate.CtcCodesState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.awaitMain
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class ContentLambdaTest {

    @Test
    fun reRunsTheCodesCardWithItsCodesAndBothActions() {
        val clicks = mutableListOf<String>()
        val labels = CtcCodesState.CtcCodesLabels("2 codes earned", "Instant win!", "No instant wins", "See all codes", "Learn more")
        // Only the second code carries true. The asserts below expect "Instant win!" to show and
        // "No instant wins" to stay absent.
        val state = CtcCodesState("standard", "ctc", listOf(CtcCodesState.Code("1234", false), CtcCodesState.Code("5678", true)), labels)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ContentLambda(state, Modifier, { clicks += "primary" }, { clicks += "secondary" }, 0).invoke(currentComposer, 0)
        }
        // The unmerged tree is read so that texts inside merged clickable nodes are listed
        // separately rather than folded into their parent.
        val all = { nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode) }
        val texts = { all().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text } }
        // awaitMain polls until "Learn more" shows, since composition may not have finished when
        // setContent returns.
        awaitMain { "Learn more" in texts() }
        assertTrue(texts().toString(), texts().containsAll(listOf("2 codes earned", "1234", "5678", "Instant win!", "See all codes")))
        assertFalse("No instant wins" in texts())

        // Clicks run in semantics order, so the expected list also fixes that the primary action's
        // node comes before the secondary one's.
        all().filter { SemanticsActions.OnClick in it.config }.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(listOf("primary", "secondary"), clicks)
    }
}
