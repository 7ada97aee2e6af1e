package events

/** Posted on the bus when the scorecast filter changes: the chosen index (-1: none), its key and its label. */
data class ScorecastFilterEvent(val index: Int, val key: String, val label: String)
