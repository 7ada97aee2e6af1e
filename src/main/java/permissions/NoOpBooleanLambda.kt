/*
 * Boolean callback that does nothing; a shared instance is exposed statically.
 */
package permissions

class NoOpBooleanLambda(arity: Int) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) { }

    companion object {
        @JvmField
        val instance = NoOpBooleanLambda(1)
    }
}
