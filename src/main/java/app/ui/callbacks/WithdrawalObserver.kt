package app.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import cashierbinding.CashierFormBinding
import com.evdavio.feature.cashier.ui.views.fragments.child.WithdrawalFormFragment
import com.ixrerex.defaultui.view.ConfirmationFragment
import com.ixrerex.sdk.enums.IxrerexScanStep

class WithdrawalObserver(val target: Fragment, val type: Int): Observer<Any?> {

    override fun onChanged(t: Any?) {
        // type 0 expects a String and a WithdrawalFormFragment target; any other type expects a
        // IxrerexScanStep and a ConfirmationFragment target.
        when(type){
            0 ->{
                val text = t as String
                (target as WithdrawalFormFragment).let {
                    (it.binding as CashierFormBinding).infoText.setText(text)
                }
            }
            else ->{
                ConfirmationFragment.N4((target as ConfirmationFragment),(t as IxrerexScanStep))
            }
        }
    }
}
