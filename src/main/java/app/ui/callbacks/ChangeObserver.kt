/*
 * Reacts to each observed value on fragment t, with m choosing the effect: 0 shows or hides the
 * other-methods container, 1 ignores the value and pops the activity's back stack, and any other m
 * passes the fragment and value, as a scan step, to ScanFragment.P4.
 */
package app.ui.callbacks

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.evdavio.feature.cashier.ui.views.fragments.CashierGuideFragment
import com.evdavio.feature.cashier.ui.views.fragments.child.CashierMethodListFragment
import com.ixrerex.defaultui.view.ScanFragment
import com.ixrerex.sdk.enums.IxrerexScanStep

public class ChangeObserver(
    @JvmField public val t: Fragment,
    @JvmField public val m: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (m) {
            0 -> {
                // A null or non-Boolean value fails this cast and throws.
                val isVisible = value as Boolean
                (t as CashierMethodListFragment).binding.otherMethodsContainer.visibility =
                    if (isVisible) View.VISIBLE else View.GONE
            }
            1 -> (t as CashierGuideFragment).requireActivity().supportFragmentManager.popBackStack()
            else -> ScanFragment.P4(t as ScanFragment, value as IxrerexScanStep)
        }
    }
}
