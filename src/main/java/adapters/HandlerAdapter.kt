package adapters

import io.reactivex.functions.Consumer

/**
 * Hands each value that RxJava passes to a Consumer on to a Kotlin function; [variant] tells the
 * places that build one apart.
 */
class HandlerAdapter(private val function: (Any) -> Any?, val variant: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        function(value)
    }
}
