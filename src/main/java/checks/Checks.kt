package checks

/** The component's checks on the objects its bindings build. */
object Checks {
    /** A binding may not build null: a null [value] throws. */
    @JvmStatic
    fun <T> requireProvided(value: T?): T = requireNotNull(value) { "Cannot return null from a binding" }
}
