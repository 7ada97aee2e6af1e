package pelladex.ui

/**
 * Message for a new search term entered by the user.
 */
data class PellaDexSearchTermUpdatedMessage(val componentKey: String, val searchQuery: String)
