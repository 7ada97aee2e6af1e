package app.helpers

object StringHelpers {
    /** [prefix] followed by [value]'s text ("null" for null). */
    @JvmStatic
    fun concat(prefix: String, value: Any?): String = prefix + value
}
