package app.state

/** The index a list screen stands at. */
data class IndexState(val index: Int)
