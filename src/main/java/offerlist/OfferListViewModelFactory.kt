package offerlist

import javax.inject.Provider

/** Holds what the offer list view model is built from: the app bus and the list repository. */
class OfferListViewModelFactory(
    @JvmField val busProvider: Provider<*>,
    @JvmField val repositoryProvider: Provider<*>,
)
