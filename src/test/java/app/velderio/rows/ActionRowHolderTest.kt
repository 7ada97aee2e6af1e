/*
 * Tests that ActionRowHolder's visibility follows whether the group chosen by index in a
 * ChangePasswordRowState has entries, and that tapping the root runs the state's action.
 */
package app.velderio.rows

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rowmodels.ChangePasswordRowState

@RunWith(RobolectricTestRunner::class)
class ActionRowHolderTest {

    @Test
    fun theRowShowsWhileItsGroupHasSelectionsAndATapRunsItsAction() {
        var taps = 0
        val holder = ActionRowHolder(View(RuntimeEnvironment.getApplication()))
        // Group 0 is empty and group 1 has one entry.
        val groups = listOf(emptyList<Any?>(), listOf<Any?>("a"))

        // Index 1 selects the non-empty group, so the row shows and the tap counts once.
        holder.bind(ChangePasswordRowState(groups, 1) { taps++ })
        holder.rootView.performClick()
        assertEquals(View.VISIBLE, holder.rootView.visibility)
        assertEquals(1, taps)

        // Rebinding the same holder with index 0 selects the empty group, which hides the row
        // while keeping its space.
        holder.bind(ChangePasswordRowState(groups, 0) { taps++ })
        assertEquals(View.INVISIBLE, holder.rootView.visibility)
    }
}
