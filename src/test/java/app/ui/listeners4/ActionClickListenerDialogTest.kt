/*
 * Shows the breached-stake dialog, flushes the transaction so that isAdded is true, then clicks an
 * ActionClickListener built around the dialog with argument 4. After a second flush the dialog
 * must be gone. Without either flush, isAdded would not yet reflect the show or the dismissal.
 */
package app.ui.listeners4

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evdavio.feature.dratetra.ui.view.BreachedStakeObbeVikDialogFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerDialogTest {

    @Test
    fun theBreachedStakeLimitsDialogCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = BreachedStakeObbeVikDialogFragment()
        dialog.show(activity.supportFragmentManager, "breached")
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(dialog.isAdded)

        ActionClickListener(dialog, 4).onClick(View(activity))
        activity.supportFragmentManager.executePendingTransactions()

        assertFalse(dialog.isAdded)
    }
}
