package feature.myaccount.ui

/**
 * The my-account screen's state: who holds the account, its number, and the cash and bonus
 * balances as shown (formatted, currency symbol included). A blank value is still loading.
 */
data class ComposeWidgets(
    val accountHolderName: String = "",
    val accountNumber: String = "",
    val balance: String = "",
    val bonusBalance: String = "",
    val bonusButtonUiEvent: Action = Action.BonusButtonClick,
)
