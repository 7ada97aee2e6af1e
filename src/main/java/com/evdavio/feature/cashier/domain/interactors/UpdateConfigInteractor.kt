package com.evdavio.feature.cashier.domain.interactors

import app.callback.ResponseCallback
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.cashier.domain.data.api.models.PaymentConfigurationUpdate
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Sends a payment configuration update to the cashier's server; the reply reaches [execute]'s callback on the main thread. */
class UpdateConfigInteractor @Inject constructor(private val service: CashierApiService) {

    fun execute(callback: ResponseCallback, update: PaymentConfigurationUpdate) {
        service.updatePaymentConfiguration(update)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }
}
