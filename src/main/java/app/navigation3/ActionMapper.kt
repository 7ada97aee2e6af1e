package app.navigation3

import io.reactivex.functions.Function

/** An Rx mapping step that applies [target], a function of the item; [kind] names the step. */
class ActionMapper(private val target: Any, private val kind: Int) : Function<Any, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? = (target as (Any?) -> Any?).invoke(t)
}
