package app.callbacks2

/** The web cashier's state: its configuration once loaded, null before (a fresh cashier). */
data class CashierContentState(val config: Config? = null) {

    /** Where the cashier's pages live. */
    data class Config(val baseUrl: String)
}
