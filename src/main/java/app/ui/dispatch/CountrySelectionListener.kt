/*
 * Single-method interface, so a lambda can receive the selected country.
 */
package app.ui.dispatch

fun interface CountrySelectionListener {
    fun `setCountry`(country: Int)
}
