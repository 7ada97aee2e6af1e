package enhancedoffers

/** The enhanced offers' DI module: it holds the [offersStore] its binding hands out. */
class EnhancedOffersModule(@JvmField val offersStore: Any)
