package feature.myaccount.ui

/**
 * The UI actions that the account screens and their dialogs send to their handler.
 */
sealed class Action {
    object Back : Action()

    object Dismiss : Action()

    object Open : Action()

    object Retry : Action()

    object Continue : Action()

    object NavigationEvent : Action()

    object BonusButtonClick : Action()

    /** A tap on the my-account menu's [row]. */
    data class MenuClick(val row: MenuRow) : Action()
}

/** The my-account menu's rows: the cashier's three buttons, then the list, each opening its screen. */
enum class MenuRow {
    WITHDRAW, MANAGE_PAYMENTS, DEPOSIT, BET_HISTORY, MY_TRANSACTIONS, LOTTERY, BANKING_HISTORY, ACCOUNT_VERIFICATION,
    SAFER_GAMBLING_PORTAL, REFER_A_FRIEND, PERSONAL_DETAILS, SETTINGS, CHANGE_PASSWORD, SECURITY_SETTINGS, LOG_OUT,
}
