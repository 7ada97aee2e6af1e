package enhancedoffers

/** The enhanced offers on show, each on one outcome; [onOfferUpdated] hears the outcome of an offer that a push switched. */
class EnhancedOutcomeOffers(val offers: List<Offer>, var onOfferUpdated: ((Long) -> Unit)? = null) {
    /** An offer on [outcomeId], open while [active]. */
    class Offer(val outcomeId: Long, var active: Boolean)
}
