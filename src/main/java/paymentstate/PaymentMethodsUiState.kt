/*
 * Models the screen as loading, as a failure carrying its message, or as the loaded list of
 * payment methods.
 */
package paymentstate

import payments.PaymentModel

/** The saved payment methods screen's state. */
sealed class PaymentMethodsUiState {
    object LoadingState : PaymentMethodsUiState()
    data class ErrorState(val message: String) : PaymentMethodsUiState()
    data class ContentState(val items: List<PaymentModel>) : PaymentMethodsUiState()
}
