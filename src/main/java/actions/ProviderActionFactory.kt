package actions

import javax.inject.Provider

/** The login component's action binding, over what [provider] yields; [kind] is the id the component gives it. */
class ProviderActionFactory(@JvmField val provider: Provider<*>, @JvmField val kind: Int)
