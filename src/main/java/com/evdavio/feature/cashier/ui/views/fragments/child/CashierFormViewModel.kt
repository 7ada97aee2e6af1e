package com.evdavio.feature.cashier.ui.views.fragments.child

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What a cashier web form shows: the page its form loads ([formRequest], posted again to reload it,
 * e.g. once the customer has accepted the terms), the info line above it, the error that replaces it,
 * and [close], sent when the form is done.
 */
class CashierFormViewModel : ViewModel() {
    val formRequest = MutableLiveData<String>()
    val infoText = MutableLiveData<String>()
    val error = MutableLiveData<String>()
    val close = MutableLiveData<Unit>()
}
