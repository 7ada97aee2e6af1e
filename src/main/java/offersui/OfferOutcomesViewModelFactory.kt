package offersui

import javax.inject.Provider

/** Holds what the offer outcomes view model is built from: the app bus and the outcome holder. */
class OfferOutcomesViewModelFactory(
    @JvmField val busProvider: Provider<*>,
    @JvmField val outcomeHolderProvider: Provider<*>,
)
