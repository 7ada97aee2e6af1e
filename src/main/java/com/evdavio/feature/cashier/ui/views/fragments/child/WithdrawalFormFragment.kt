package com.evdavio.feature.cashier.ui.views.fragments.child

import android.os.Bundle
import android.view.View
import app.ui.callbacks.WithdrawalErrorObserver
import app.ui.callbacks.WithdrawalObserver

/** The cashier's withdrawal form, a cashier web form whose info line and errors come from the form's view model. */
class WithdrawalFormFragment : CashierWebFormFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getFormViewModel().infoText.observe(viewLifecycleOwner, WithdrawalObserver(this, 0))
        getFormViewModel().error.observe(viewLifecycleOwner, WithdrawalErrorObserver(this, 0))
    }
}
