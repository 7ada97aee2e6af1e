/*
 * Routes a payment-method row action to the cashier view model. Delete logs the id and, when the
 * id is non-null, stores it in paymentMethodToDelete. Modify logs the id and stores the whole
 * model in paymentMethodToUpdate.
 */
package app.callbacks2

import com.evdavio.feature.cashier.ui.viewmodel.CashierViewModel3
import logging.AppLogger
import payments.PaymentModel
import app.helpers.StringHelpers as HashTableManager

class PaymentMethodActionHandler(
    private val viewModel: CashierViewModel3
) : (PaymentModel, PaymentAction) -> Unit {
    override fun invoke(paymentModel: PaymentModel, action: PaymentAction) {
        when (action) {
            PaymentAction.DELETE -> {
                val id: String? = paymentModel.id
                AppLogger.instance.log(HashTableManager.concat("Delete Payment Method ", id))
                // A null id is still logged but leaves paymentMethodToDelete untouched.
                id ?: return
                viewModel.paymentMethodToDelete.value = id
            }
            PaymentAction.MODIFY -> {
                AppLogger.instance.log(HashTableManager.concat("Update Payment Method ", paymentModel.id))
                viewModel.paymentMethodToUpdate.value = paymentModel
            }
        }
    }
}
