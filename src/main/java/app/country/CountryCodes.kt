package app.country

import androidx.annotation.DrawableRes
import com.evdavio.bettingapp.R

/** The flags of countries by ISO code. The app ships no per-country flag art, so each code gets the neutral flag. */
object CountryCodes {
    @DrawableRes
    fun flagFor(isoCode: String): Int = R.drawable.countryflag_default
}
