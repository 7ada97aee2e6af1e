package com.evdavio.feature.cashier.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A cashier screen's view model: whether it is [loading]. */
class CashierViewModel2 : ViewModel() {
    val loading = MutableLiveData<Boolean>()
}
