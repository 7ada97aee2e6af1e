package offersui

/** The offer outcomes view model's factory as the component installs it, over [delegateFactory]. */
class OfferOutcomesViewModelFactoryImpl(@JvmField val delegateFactory: OfferOutcomesViewModelFactory)
