package inject

/** A binding that builds its object once, on the first get(), and hands the same one out after. */
class Cached<T> private constructor(private val factory: Supplier<T>) : Supplier<T> {
    private val value by lazy { factory.get() }

    override fun get(): T = value

    companion object {
        @JvmStatic
        fun <T> of(factory: Supplier<T>): Supplier<T> = Cached(factory)
    }
}
