package tortavex

/** The pop-up telling that a history file is being made, with its [message]. */
data class PendingPopUp(val message: String)
