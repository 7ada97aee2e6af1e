package scoping

import app.di4.Provider2
import app.di4.ProviderCache
import javax.inject.Provider

/** Scopes a binding to its component: [of] builds the object once and hands that one out after. */
object ScopedProvider {
    @JvmStatic
    fun <T> of(provider: Provider<out T>): Provider2<T> = ProviderCache.cached(provider)
}
