package geo

import com.lamudi.phonefield.Countries
import java.util.Locale

object CountryUtils {

    /**
     * The server's country codes that the phone field can show, upper-cased: the codes it offers are
     * the whitelist, and a code the phone library doesn't know has no dial prefix.
     */
    @JvmStatic
    fun getWhiteListedCountries(isoCodes: List<String?>): List<String> {
        val known = Countries.COUNTRIES.map { it.code.uppercase(Locale.ROOT) }.toSet()
        return isoCodes.filterNotNull().map { it.uppercase(Locale.ROOT) }.filter { it in known }
    }
}
