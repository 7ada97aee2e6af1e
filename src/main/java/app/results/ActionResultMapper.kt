package app.results

import io.reactivex.functions.Function

/** Maps an action's value to the result a stream emits; [kind] names the stream it serves, and each hands the value on as its result. */
class ActionResultMapper(val kind: Int) : Function<Any, Any> {
    override fun apply(value: Any): Any = value
}
