package wrappers

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/** An Rx flatMap step that hands each value to [block], which returns the next Single; [kind] tells the call sites apart. */
class FlatMapFunction(val block: (Any?) -> Any?, val kind: Int) : Function<Any?, SingleSource<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): SingleSource<Any?> = block(t) as SingleSource<Any?>
}
