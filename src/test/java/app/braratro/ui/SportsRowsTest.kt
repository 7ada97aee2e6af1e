/*
 * Feeds a BraraTroUiState row and an EventOverviewUiState row through DispatchFunction inside a
 * LazyColumn and checks the texts they render, in order. The dispatcher is built from a
 * ComponentUpdate that holds both rows and is then applied to the LazyColumn's list scope. The
 * looper is drained once before the unmerged tree is read.
 */
package app.braratro.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.betting.Outcome
import app.ui.callbacks2.DispatchFunction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.nodes
import testsupport.root
import update.ComponentUpdate

@RunWith(RobolectricTestRunner::class)
class SportsRowsTest {

    @Test
    fun aBraraTroRowShowsItsTitleAndLegsAndAnOverviewRowItsHeaders() {
        // The race row carries one outcome with two legs, and the overview row has three headers
        // and no outcomes.
        val rows = listOf(
            BraraTroUiState(1, "Saturday races", 0L, arrayListOf(Outcome("E", "", legs = listOf("Leg A", "Leg B")))),
            EventOverviewUiState("o", "Match result", listOf("1", "X", "2"), arrayListOf()),
        )
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // DispatchFunction(...) gives a function of the list scope, which is called here with
        // this.
        activity.setContent { LazyColumn { DispatchFunction(ComponentUpdate(rows), 1)(this) } }
        shadowOf(Looper.getMainLooper()).idle()

        // Empty texts are dropped so blank labels do not break the exact-order comparison.
        val texts = nodes(root(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.filter { it.isNotEmpty() }
        // An exact list, so any extra non-empty text or a change in order fails it.
        assertEquals(listOf("Saturday races", "Leg A", "Leg B", "Match result", "1", "X", "2"), texts)
    }
}
