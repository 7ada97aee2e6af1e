package app.phone

import com.lamudi.phonefield.Country

/** The countries a phone number can be entered for, the first one the default. */
class PhoneCountryProvider(val countries: List<Country>)
