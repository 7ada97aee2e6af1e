/*
 * Shows the regulatory deposit dialog on the deposit form's child fragment manager and attaches a
 * RegulatoryResultListener for that form.
 */
package app.ui.callbacks

import androidx.lifecycle.Observer
import com.evdavio.feature.account.ui.presentation.views.dialogs.RegulatoryDepositDialog
import com.evdavio.feature.cashier.ui.views.fragments.child.DepositFormFragment

class RegulatoryDialogObserver(val fragment: DepositFormFragment) : Observer<Unit> {

    override fun onChanged(t: Unit) {
        // The tag lookup comes first so that a repeated event reuses the dialog already shown
        // instead of adding a second one; the listener is set in both cases.
        var regulatoryDialog = fragment.childFragmentManager.findFragmentByTag("regulatory_dialog") as? RegulatoryDepositDialog
        if (regulatoryDialog == null) {
            regulatoryDialog = RegulatoryDepositDialog()
            regulatoryDialog.show(fragment.childFragmentManager, "regulatory_dialog")
        }
        regulatoryDialog.setRegulatoryListener(
            RegulatoryResultListener(fragment)
        )
    }
}
