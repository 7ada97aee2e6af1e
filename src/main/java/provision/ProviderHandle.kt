package provision

import app.di4.Provider2

/** A component's memoised binding, as [app.di4.ProviderCache] hands it back. */
typealias ProviderHandle = Provider2<Any?>
