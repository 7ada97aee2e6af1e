package cashiermenu

/** What the cashier screen shows while it checks a transaction, and the answer. */
sealed class CashierEvents {
    /** The transaction's status is being asked for. */
    object Loading : CashierEvents()

    /** The server's [status] of the transaction [transactionId]. */
    data class TransactionStatus(val transactionId: String, val status: String) : CashierEvents()

    /** The status could not be had; [message] says why, when known. */
    data class Error(val message: String?) : CashierEvents()
}
