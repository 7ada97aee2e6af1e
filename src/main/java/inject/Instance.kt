package inject

import app.di4.Provider2

/** One object the component keeps: [value] is handed out as it is. */
class Instance private constructor(@JvmField val value: Any?) {
    companion object {
        @JvmStatic
        fun of(value: Any?): Instance = Instance(value)

        /** The provider's object, asked for on first use only. */
        @JvmStatic
        fun <T> lazy(provider: Provider2<T>): Lazy<T> = kotlin.lazy { provider.get() }
    }
}
