/*
 * Hosts MiniJalvedorFragment in a Robolectric activity and drives its line-change switch. Turning
 * the switch on shows a confirmation dialog through the fragment manager, and confirming it must
 * both dismiss that dialog and expand the quick betslip panel.
 */
package app.jalvedor.mini

import androidx.appcompat.app.AppCompatActivity
import com.evdavio.commons.presentation.views.dialogs.BVDialogFragment
import com.evdavio.feature.jalvedor.ui.fragments.mini.MiniJalvedorFragment
import databinding.MiniBetslipBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.quickBetslipPresenter

@RunWith(RobolectricTestRunner::class)
class LineChangeConfirmTest {

    @Test
    fun confirmingLineChangesClosesTheDialogAndOpensTheQuickBetslip() {
        val presenter = quickBetslipPresenter()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = MiniJalvedorFragment().apply { jalvedorPresenter = presenter }
        val manager = activity.supportFragmentManager
        manager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val toggle = (fragment.binding as MiniBetslipBinding).footer.settings.toggle
        val panel = fragment.getMiniJalvedorViewModel().panelController
        // The panel is collapsed first, with no animation time, so the expanded state asserted at
        // the end can only come from confirming the dialog.
        panel.collapse(0)

        toggle.isChecked = true
        // The dialog is added by a fragment transaction. Running pending transactions makes it
        // findable by its tag at once.
        manager.executePendingTransactions()
        val dialog = manager.findFragmentByTag("TAG_LINE_CHANGE_DIALOG") as BVDialogFragment
        // The primary click goes through the static handler with both the dialog and the switch
        // that raised it. Pending transactions are run again so the dismissal has taken effect
        // before the asserts.
        BVDialogFragment.handlePrimaryClick(dialog, toggle)
        manager.executePendingTransactions()

        assertNull(manager.findFragmentByTag("TAG_LINE_CHANGE_DIALOG"))
        assertEquals(true, panel.changes.value.expanded)
    }
}
