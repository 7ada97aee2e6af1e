package Ul

/** Default values of the app's composition locals that have none until a screen provides one. */
class DefaultValueFactories(kind: Int) : () -> Any? {
    override fun invoke(): Any? = null
}
