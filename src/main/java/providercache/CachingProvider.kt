package providercache

import app.di4.Provider2
import app.di4.ProviderCache
import javax.inject.Provider

/** Wraps a binding so its object is built once and shared ([ProviderCache], thread-safe). */
object CachingProvider {
    @JvmStatic
    fun <T> wrap(provider: Provider<out T>): Provider2<T> = ProviderCache.cached(provider)
}
