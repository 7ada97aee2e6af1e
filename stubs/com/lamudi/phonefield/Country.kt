// Stand-in for the phone-field widget's country (com.lamudi.phonefield), which no registry serves:
// only the members the app calls. Dial codes come from libphonenumber (see Countries).
package com.lamudi.phonefield

import android.content.Context
import java.util.Locale

/** A country of the phone-prefix picker: lowercase ISO code, display name and dial code. */
class Country(val code: String, val name: String, @get:JvmName("dialCodeValue") val dialCode: Int) {

    /** The dial code, in the library's getter form. */
    fun getDialCode(): Int = dialCode

    /** The dial code as text, e.g. "44", for matching typed digits. */
    val phone: String get() = dialCode.toString()

    /** The uppercase ISO code, e.g. "GB". */
    val letterCode: String get() = code.uppercase(Locale.ROOT)

    /** The flag drawable `flag_<code>` of the app, or 0 (no drawable) when the app has none. */
    fun getResId(context: Context): Int =
        context.resources.getIdentifier("flag_$code", "drawable", context.packageName)
}
