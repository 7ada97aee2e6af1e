package app.di4

import javax.inject.Provider

/** Memoises a provider: the first get() builds the object, later calls return that one. */
class ProviderCache<T> private constructor(private var delegate: Provider<out T>?) : Provider2<T> {
    @Volatile
    private var instance: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        var result = instance
        if (result === UNSET) {
            synchronized(this) {
                result = instance
                if (result === UNSET) {
                    result = delegate!!.get()
                    instance = result
                    // The built object is kept, so the delegate and what it holds can go.
                    delegate = null
                }
            }
        }
        return result as T
    }

    companion object {
        private val UNSET = Any()

        /** A provider already cached is handed back as it is. */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @JvmName("cachedTyped")
        fun <T> cached(delegate: Provider<out T>): Provider2<T> =
            delegate as? ProviderCache<T> ?: ProviderCache(delegate)

        /**
         * [cached] as the Java components call it: the delegate untyped (their multi-kind
         * factories are Factory<Any>), the bound type named by the caller.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        @JvmName("cached")
        fun <T> cachedUntyped(delegate: Provider<*>): Provider2<T> = cached(delegate as Provider<out T>)

        /** [cached] for a binding whose type its caller leaves open. */
        @JvmStatic
        fun memoize(delegate: Provider<*>): Provider2<Any?> = cachedUntyped(delegate)
    }
}
