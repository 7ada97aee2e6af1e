package offersource

/** Where the betslip's enhanced offers are loaded from. */
class EnhancedOffersSource
