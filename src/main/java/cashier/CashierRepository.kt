package cashier

import com.evdavio.feature.cashier.domain.data.api.CashierApiService

/** The cashier's repository: holds the cashier's REST [service] that the app's DI hands it. */
class CashierRepository(@JvmField val service: CashierApiService) {

    /** The server's status of the transaction [id]. */
    suspend fun transactionStatus(id: String) = service.transactionStatus(id)

    /** The cashier's codes list. */
    suspend fun codes() = service.codes()

    /** The customer's saved payment methods. */
    suspend fun paymentMethods() = service.paymentMethods()
}
