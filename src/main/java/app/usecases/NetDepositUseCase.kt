package app.usecases

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The net deposit screen's filters (fetched off the main thread, delivered on it) and its figures for one filter. */
class NetDepositUseCase(private val repository: TransactionsRepository) {

    fun getFilters(): Observable<FilterSettings> = repository.getNetDepositFilters()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun getNetDeposit(filterId: Long): Single<NetDeposit> = repository.getNetDeposit(filterId)
}
