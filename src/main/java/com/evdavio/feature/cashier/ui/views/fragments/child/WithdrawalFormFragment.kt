package com.evdavio.feature.cashier.ui.views.fragments.child

import android.os.Bundle
import android.view.View
import app.ui.callbacks.WithdrawalErrorObserver

/**
 * The cashier's withdrawal form, a cashier web form whose errors come from the form's view model. Its info
 * line's observer (WithdrawalObserver) can't compile (the identity-scan SDK is not served), so it shows none.
 */
class WithdrawalFormFragment : CashierWebFormFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getFormViewModel().error.observe(viewLifecycleOwner, WithdrawalErrorObserver(this, 0))
    }
}
