package factories

import javax.inject.Provider

/** The login component's core API bound binding, over what [api] yields; [kind] is the id the component gives it. */
class ApiBoundFactory(@JvmField val api: Provider<*>, @JvmField val kind: Int)
