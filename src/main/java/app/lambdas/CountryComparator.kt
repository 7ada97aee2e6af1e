/*
 * Orders countries by comparing their CountryFormatter strings with compareValues, in natural
 * string order.
 */
package app.lambdas

import com.lamudi.phonefield.Country
import utils.CountryFormatter

class CountryComparator : Comparator<Country> {
    override fun compare(country: Country, country2: Country): Int = when {
        else -> {
            compareValues(CountryFormatter.format(country), CountryFormatter.format(country2))
        }
    }
}
