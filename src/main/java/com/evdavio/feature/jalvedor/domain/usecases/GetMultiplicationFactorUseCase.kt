package com.evdavio.feature.jalvedor.domain.usecases

import callbacks.ApiCallback
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.feature.jalvedor.domain.data.models.MultipleBet
import com.evdavio.feature.jalvedor.domain.data.models.SingleBet
import com.evdavio.feature.jalvedor.domain.data.models.MultiplicationFactorModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Asks the server for the betslip's multiplication factor over its singles and multiples; the
 * answer reaches [execute]'s callback on the main thread.
 */
class GetMultiplicationFactorUseCase(private val service: JalvedorApiServices) {

    fun execute(callback: ApiCallback<MultiplicationFactorModel>, request: MultiplicationFactorRequest) {
        service.multiplicationFactor(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(callback)
    }

    /** The betslip's bets as the request sends them. */
    class MultiplicationFactorRequest(val selections: List<SingleBet>, val combinations: List<MultipleBet>)
}
