package betfinderdi

import javax.inject.Provider

/**
 * The select-race page's bindings, which the presenter factory reads on each page it makes: the app's bus
 * ([busProvider]) and the page's race service ([selectRaceServiceProvider]).
 */
class SelectRacePresenter(
    @JvmField val busProvider: Provider<*>,
    @JvmField val selectRaceServiceProvider: Provider<*>,
)
