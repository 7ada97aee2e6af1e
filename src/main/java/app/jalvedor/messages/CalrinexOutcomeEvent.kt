package app.jalvedor.messages

/**
 * A tapped outcome, posted on the bus for the bet slip: the [outcome], its [eventId], the screen it
 * came from ([eventProperty], e.g. "PriceItUp") and the [price] shown with it.
 */
data class CalrinexOutcomeEvent(
    val outcome: Any,
    val eventId: String,
    val eventProperty: String,
    val price: String?,
)
