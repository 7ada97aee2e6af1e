/*
 * Bottom-sheet callback for the full jalvedor. While the sheet slides, it moves the bet list's
 * bottom margin with it. When the sheet collapses, it notifies the presenter.
 */
package app.alleto

import android.view.View
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.FullBetslipBinding
import extensions.updateMargins

class JalvedorSheetCallback(private val fragment: FullJalvedorFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val binding1 = (fragment.binding as FullBetslipBinding)
        val buttonHeight = binding1.footer.height
        // The margin is the visible sheet height minus the footer. For example, a sheet height of
        // 1000, an offset of 0.5 and a footer of 100 give 400. An offset of 0.05 gives -50.
        val slideOffsetCorrected = ((bottomSheet.height * slideOffset) - buttonHeight).toInt()
        // Negative or small values, like the -50 above, are raised to the fragment's
        // minBottomMargin.
        val targetMargin = slideOffsetCorrected.coerceAtLeast(fragment.minBottomMargin)

        with(binding1.jalvedorBetList) {
            updateMargins(this, bottomMargin = targetMargin)
        }
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            fragment.presenter.onJalvedorCollapsed()
        }
    }
}
