package cashier

import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import payments.PaymentModel

/** The cashier's repository: holds the cashier's REST [service] that the app's DI hands it. */
class CashierRepository(@JvmField val service: CashierApiService) {

    /** The server's status of the transaction [id]. */
    suspend fun transactionStatus(id: String) = service.transactionStatus(id)

    /** The cashier's codes list. */
    suspend fun codes() = service.codes()

    /** The customer's saved payment methods. */
    suspend fun paymentMethods() = service.paymentMethods()

    /** Removes the saved payment method [id]; answers whether the server did. */
    suspend fun removePaymentMethod(id: String) = service.removePaymentMethod(id).isSuccessful

    /** Saves the card [method]; answers whether the server took it. */
    suspend fun updatePaymentMethod(method: PaymentModel) = service.updatePaymentMethod(method.id!!, method).isSuccessful
}
