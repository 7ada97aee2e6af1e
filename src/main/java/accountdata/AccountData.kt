package accountdata

/** The signed-in account's balances, already formatted for display: cash and bonus funds. */
data class AccountData(
    val balance: String,
    val bonusBalance: String,
)
