package com.evdavio.feature.cashier.ui.views.fragments.child

import android.os.Bundle
import android.view.View
import app.ui.callbacks.DepositErrorObserver
import app.ui.callbacks.DepositTextObserver

/** The cashier's deposit form: its info line and errors come from the form's view model. */
class DepositFormFragment : CashierWebFormFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getFormViewModel().infoText.observe(viewLifecycleOwner, DepositTextObserver(this))
        getFormViewModel().error.observe(viewLifecycleOwner, DepositErrorObserver(this))
    }
}
