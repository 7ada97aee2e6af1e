/*
 * Writes each emitted string into the infoText of the deposit form's binding, which is cast to
 * CashierFormBinding.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import cashierbinding.CashierFormBinding
import com.evdavio.feature.cashier.ui.views.fragments.child.DepositFormFragment

class DepositTextObserver(val depositFormFragment: DepositFormFragment): Observer<String> {

    override fun onChanged(t: String) {
        (depositFormFragment.binding as CashierFormBinding).infoText.setText(t)
    }
}
