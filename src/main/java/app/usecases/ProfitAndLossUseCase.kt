package app.usecases

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The profit and loss screen's filters and categories (fetched off the main thread, delivered on it) and its figures. */
class ProfitAndLossUseCase(private val repository: TransactionsRepository) {

    fun getFilters(): Observable<FilterSettings> = repository.getProfitAndLossFilters()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    fun getProfitAndLoss(categoryId: String, filterId: Long): Single<ProfitAndLoss> =
        repository.getProfitAndLoss(categoryId, filterId)
}
