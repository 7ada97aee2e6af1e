// Stand-in for the phone-field widget's country list (com.lamudi.phonefield), which no registry serves;
// the regions and their dial codes are libphonenumber's.
package com.lamudi.phonefield

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

object Countries {
    /** Every region that has a dial code, sorted by code. */
    @JvmField
    val COUNTRIES: List<Country> = PhoneNumberUtil.getInstance().supportedRegions.sorted().map {
        Country(it.lowercase(Locale.ROOT), Locale("", it).getDisplayCountry(Locale.ENGLISH),
            PhoneNumberUtil.getInstance().getCountryCodeForRegion(it))
    }
}
