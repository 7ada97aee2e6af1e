package cashout

/** What the cash-out list's user did. */
sealed class CashoutEvent {

    /** A selection of a bet was tapped. */
    data class SelectionEvent(val source: SelectionSource) : CashoutEvent()
}
