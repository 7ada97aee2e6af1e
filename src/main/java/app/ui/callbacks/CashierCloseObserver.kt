/*
 * On each Unit event, finishes the cashier web form fragment's activity, if attached, then posts a
 * BetslipActionEvent with a default CashierCta on the fragment's bus.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.evdavio.core.navigation.model.CashierCta
import com.evdavio.feature.cashier.ui.views.fragments.child.CashierWebFormFragment
import cta.BetslipActionEvent

class CashierCloseObserver(val cashierWebFormFragment: CashierWebFormFragment): Observer<Unit> {

    override fun onChanged(t: Unit) {
        cashierWebFormFragment.activity?.finish()
        cashierWebFormFragment.bus.post(BetslipActionEvent(CashierCta.Default()))
    }
}
