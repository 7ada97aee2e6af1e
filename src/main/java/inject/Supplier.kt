package inject

/** A binding of the screens' graph: get() yields the bound object. */
fun interface Supplier<T> {
    fun get(): T
}
