package app.common

/** Null-safe equality for the value holders' equals. */
object EqualityHelper {
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second
}
