package app.usecases

import com.evdavio.apiclient.data.services.mytransactions.MyTransactionsApiService

/** The my-transactions server calls behind the net deposit and profit and loss screens. */
class TransactionsRepository(private val service: MyTransactionsApiService) {

    fun getNetDepositFilters() = service.getNetDepositFilters()

    fun getNetDeposit(filterId: Long) = service.getNetDeposit(filterId)

    fun getProfitAndLossFilters() = service.getProfitAndLossFilters()

    fun getProfitAndLoss(categoryId: String, filterId: Long) = service.getProfitAndLoss(categoryId, filterId)

    fun exportStatement() = service.exportStatement()
}
