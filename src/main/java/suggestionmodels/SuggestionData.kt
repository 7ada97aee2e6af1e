package suggestionmodels

/** A suggested bet: outcome [outcomeId] of event [eventId]. */
data class SuggestionData(val eventId: String, val outcomeId: String)
