package enhancedoffers

/** The use case that loads the enhanced offers (boosted prices) the betslip shows. */
class GetEnhancedOffers
