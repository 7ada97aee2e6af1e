package app.util

/** Reads a screen back stack whose first entry is the root screen. */
object BackStackUtils {

    /** True when no screen stands above the root one (an empty stack counts as at the root). */
    @JvmStatic
    fun isAtRoot(backStack: List<*>): Boolean = backStack.size <= 1
}
