package app.callbacks2

/** A callback bound to [target]; [kind] names which of the target's handlers it stands for. A target that is itself a handler takes each value. */
class ActionLambda2(val target: Any?, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (target as? (Any?) -> Any?)?.invoke(value)
    }
}
