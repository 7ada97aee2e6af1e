package cashier

/**
 * What the cashier's web page asks the app to do: open a URL, open the cashier's base URL with a
 * value appended, or start the payment task.
 */
sealed interface CashierAction {
    data class OpenUrl(val url: String) : CashierAction
    data class AppendToUrl(val value: String) : CashierAction
    data object StartTask : CashierAction
}
