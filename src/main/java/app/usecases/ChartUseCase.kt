package app.usecases

import io.reactivex.Single

/** Asks the server for a statement export of the transactions. */
class ChartUseCase(private val repository: TransactionsRepository) {

    fun getEvent(): Single<TransactionsEvent> = repository.exportStatement()
}
