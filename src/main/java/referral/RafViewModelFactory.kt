package referral

import javax.inject.Provider

/** Holds what the refer-a-friend view model is built from: the RAF repository. */
class RafViewModelFactory(@JvmField val rafRepositoryProvider: Provider<*>)
