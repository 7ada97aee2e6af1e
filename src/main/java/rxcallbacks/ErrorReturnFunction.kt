package rxcallbacks

import io.reactivex.functions.Function

/** An Rx onErrorReturn step: the error becomes the value [block] makes of it; [kind] tells the call sites apart. */
class ErrorReturnFunction<T>(val block: (Throwable) -> Any?, val kind: Int) : Function<Throwable, T> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(error: Throwable): T = block(error) as T
}
