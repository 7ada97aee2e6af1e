package offersui

/** The offer details view model's factory as the component installs it, over [delegateFactory]. */
class OfferDetailsViewModelFactoryImpl(@JvmField val delegateFactory: OfferDetailsViewModelFactory)
