package offersui

/** The head of an offer's details page: the offer's [title] over its image ([imageLink]). */
data class OfferHeaderState(val title: String, val imageLink: String)
