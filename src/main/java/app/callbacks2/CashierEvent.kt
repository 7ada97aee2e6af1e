package app.callbacks2

import cashier.CashierAction

/**
 * Sealed, so a when over CashierEvent covers Idle, OnGPay, ActionReceived (an action the cashier's
 * page asks for) and Reset (back to a fresh cashier).
 */
sealed interface CashierEvent {
    object Idle : CashierEvent
    data class OnGPay(val event: GPayEvent) : CashierEvent
    data class ActionReceived(val action: CashierAction) : CashierEvent
    object Reset : CashierEvent

}
