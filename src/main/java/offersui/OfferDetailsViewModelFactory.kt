package offersui

import javax.inject.Provider

/**
 * Holds what the offer details view model is built from: the betslip's cashier source, the
 * details repository and the offer rules.
 */
class OfferDetailsViewModelFactory(
    @JvmField val cashierSourceProvider: Provider<*>,
    @JvmField val repositoryProvider: Provider<*>,
    @JvmField val rulesProvider: Provider<*>,
)
