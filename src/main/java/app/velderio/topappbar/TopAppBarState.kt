/*
 * Holds what the top app bar renders; the defaults describe a logged-out bar with empty balances
 * and no warnings.
 */
package app.velderio.topappbar

data class TopAppBarState(
    val isLoggedIn: Boolean = false,
    val balance: String = "",
    val bonusBalance: String = "",
    val numberOfWarnings: Int = 0,
    val hasUnreadMessage: Boolean = false,
)
