package urls

/** The web cashier's addresses, built on the base URL of its configuration. */
object CashierUrls {

    /** The base URL with [value] appended as it is. */
    @JvmStatic
    fun appendValue(baseUrl: String, value: String): String = baseUrl + value
}
