package factories

import javax.inject.Provider

/** The login component's licence use case binding, over the licence [repository]. */
class LicenceUseCaseFactory(@JvmField val repository: Provider<*>)
