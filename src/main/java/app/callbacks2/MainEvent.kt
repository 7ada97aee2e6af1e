package app.callbacks2

/** What the customer does on the cashier's codes screen. */
sealed class MainEvent {
    /** Load the list again (the error's retry). */
    data object LoadData : MainEvent()

    /** An entry's button: open the page at [url]. */
    data class OnItemClick(val url: String?) : MainEvent()
}
