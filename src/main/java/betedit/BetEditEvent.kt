package betedit

/** Opens the bet at [uri] of event [eventId] in the bet builder, in [mode]. */
data class BetEditEvent(val uri: String, val eventId: String, val mode: BetMode)
