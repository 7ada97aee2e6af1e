package adapters

import io.reactivex.functions.Function

/**
 * Hands each value that RxJava maps (map, flatMap) on to a Kotlin function and returns its result;
 * [variant] tells the places that build one apart.
 */
class FunctionAdapter<R>(private val function: Function1<*, *>, val variant: Int) : Function<Any, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): R = (function as (Any) -> Any?)(value) as R
}
