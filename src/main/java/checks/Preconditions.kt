package checks

/** Argument and state checks that throw at once when a check fails. */
object Preconditions {
    @JvmStatic
    fun fail(message: String) {
        throw IllegalStateException(message)
    }

    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
