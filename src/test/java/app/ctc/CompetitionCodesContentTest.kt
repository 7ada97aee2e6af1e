/*
 * Renders the competition-codes content in the group layout inside a Robolectric activity, then
 * walks the unmerged semantics tree and checks that the first two texts found are the two code
 * names, in the order of the list passed in.
 */
package app.ctc

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import competition.CompetitionType
import domain.CtcModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root

@RunWith(RobolectricTestRunner::class)
class CompetitionCodesContentTest {

    @Test
    fun theGroupLayoutLabelsEachCodeInOrderAboveItsCards() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val codes = listOf(CtcModel("Sports", null, listOf(4)), CtcModel("Casino", null, listOf(null, 7)))
        activity.setContent { renderCompetitionCodes(CompetitionType.GROUP, codes, null) }
        // Draining the main looper lets composition and layout finish before the semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // Unmerged semantics keep each Text on its own node, and nodes without a Text property add
        // nothing through orEmpty.
        val texts = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }
        assertEquals(listOf("Sports", "Casino"), texts.take(2))
    }
}
