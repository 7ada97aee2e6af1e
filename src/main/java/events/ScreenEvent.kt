package events

/** A form screen's event: the form's three values when it was sent. */
data class ScreenEvent(val first: String, val second: String, val third: String)
