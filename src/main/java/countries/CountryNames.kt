package countries

import com.lamudi.phonefield.Country
import java.util.Locale

/** The country's name in the device language, or the stored name when the locale has none. */
fun Country.getLocalisedCountryName(): String =
    Locale("", letterCode).displayCountry.ifEmpty { name }
