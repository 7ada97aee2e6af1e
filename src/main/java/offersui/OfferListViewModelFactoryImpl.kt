package offersui

import offerlist.OfferListViewModelFactory

/** The offer list view model's factory as the component installs it, over [delegateFactory]. */
class OfferListViewModelFactoryImpl(@JvmField val delegateFactory: OfferListViewModelFactory)
