package zone

import javax.inject.Provider

/**
 * Holds what the crack-the-code zone view model is built from: the account use case, the user's
 * session and the CTA navigator.
 */
class CrackTheCodeZoneViewModelFactory(
    @JvmField val accountUseCase: Provider<*>,
    @JvmField val userSession: Provider<*>,
    @JvmField val ctaNavigatorProvider: Provider<*>,
)
