package portal

/** The time-out screen's table of what a time-out stops (its heading, one line a row) and its footnote. */
data class TimeoutProgress(val title: String, val items: List<String>, val footer: String)
