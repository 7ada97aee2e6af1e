package com.evdavio.feature.cashier.domain.interactors

import app.callback.ResponseCallback
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Starts a deposit with the customer's saved payment configuration; the server's answer (the deposit's
 * transaction and the page that completes it) reaches [execute]'s callback on the main thread.
 */
class DepositInteractor(private val service: CashierApiService) {

    fun execute(callback: ResponseCallback, request: Request) {
        service.deposit(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /** A deposit request; [regulatoryAccepted] is the customer's answer to the regulatory deposit notice (a reading). */
    class Request(val regulatoryAccepted: Boolean)
}
