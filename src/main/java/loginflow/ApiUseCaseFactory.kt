package loginflow

import javax.inject.Provider

/** The login component's core API use case binding, over what [api] yields; [kind] is the id the component gives it. */
class ApiUseCaseFactory(@JvmField val api: Provider<*>, @JvmField val kind: Int)
