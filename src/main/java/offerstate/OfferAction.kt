package offerstate

/** An offer's two calls to action: the words on its [primary] and its [secondary] button. */
data class OfferAction(val primary: String, val secondary: String)
