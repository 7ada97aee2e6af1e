package offersfeed

import javax.inject.Provider

/** Holds what the offers feed view model is built from: the navigation and the feed repository. */
class OffersFeedViewModelFactory(
    @JvmField val navigationProvider: Provider<*>,
    @JvmField val repositoryProvider: Provider<*>,
)
