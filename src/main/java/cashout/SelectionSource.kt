package cashout

/** The bet selection that a cash-out event is about. */
data class SelectionSource(val selectionId: String)
