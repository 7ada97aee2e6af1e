package urls

import java.net.URI

/** The web cashier's addresses, built on the base URL of its configuration. */
object CashierUrls {

    /** The base URL with [value] appended as it is. */
    @JvmStatic
    fun appendValue(baseUrl: String, value: String): String = baseUrl + value

    /** The payment task's request: the origin (scheme and host) of the cashier at [baseUrl], which asks for the payment. */
    @JvmStatic
    fun taskRequest(baseUrl: String): String = URI(baseUrl).let { "${it.scheme}://${it.rawAuthority}" }
}
