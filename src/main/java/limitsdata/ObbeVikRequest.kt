package limitsdata

/** A loss limit to set: its type and period, and the amount (null for no limit). */
data class ObbeVikRequest(val limitType: String, val period: String, val limit: Double?)

/** The server's answer to a saved loss limit: a note on it, "" when there is none. */
data class ObbeVikSaveResult(val message: String)
