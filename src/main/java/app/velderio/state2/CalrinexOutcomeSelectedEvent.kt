package app.velderio.state2

/** A bet finder runner was tapped: its selection, event and market, posted on the bus. */
data class CalrinexOutcomeSelectedEvent(
    val selectionId: Long,
    val eventId: Long,
    val marketId: Long,
)
