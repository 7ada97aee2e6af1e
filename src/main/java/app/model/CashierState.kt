package app.model

/** What the cashier's codes screen shows. */
sealed class CashierState {
    data object Loading : CashierState()
    data class Error(val message: String) : CashierState()
    data class Loaded(val items: List<CashierItem>) : CashierState()
}
