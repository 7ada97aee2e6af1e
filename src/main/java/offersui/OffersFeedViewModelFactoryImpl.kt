package offersui

import offersfeed.OffersFeedViewModelFactory

/** The offers feed view model's factory as the component installs it, over [delegateFactory]. */
class OffersFeedViewModelFactoryImpl(@JvmField val delegateFactory: OffersFeedViewModelFactory)
