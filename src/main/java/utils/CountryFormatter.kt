package utils

import com.lamudi.phonefield.Country
import countries.getLocalisedCountryName

/** The name a country is shown, sorted and searched by in the phone-prefix picker. */
object CountryFormatter {
    @JvmStatic
    fun format(country: Country): String = country.getLocalisedCountryName()
}
