package app.callbacks2

/**
 * Sealed, so a when over CashierEvent covers only Idle and OnGPay.
 */
sealed interface CashierEvent {
    object Idle : CashierEvent
    data class OnGPay(val event: GPayEvent) : CashierEvent

}
