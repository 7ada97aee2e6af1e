package functions

import io.reactivex.functions.Function

/** An Rx map step that hands each value to [block]; [kind] tells the call sites apart. */
class MapFunction(val block: (Any?) -> Any?, val kind: Int) : Function<Any?, Any?> {
    override fun apply(t: Any): Any? = block(t)
}
