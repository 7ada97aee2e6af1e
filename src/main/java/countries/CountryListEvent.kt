package countries

import com.lamudi.phonefield.Country

/** Asks for the country list to pick a dial code from: the [prefix] shown now and the [countries] offered. */
data class CountryListEvent(val prefix: String, val countries: List<Country>)
