package providercache

import dagger.internal.Provider
import dagger.internal.SingleCheck

/** Wraps a binding so its object is built once, without locking (Dagger's single check). */
object SingleCachingProvider {
    @JvmStatic
    fun <T : Any> wrap(provider: Provider<T>): Provider<T> = SingleCheck.provider(provider)
}
