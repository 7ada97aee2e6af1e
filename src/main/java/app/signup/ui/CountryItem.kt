package app.signup.ui

import androidx.annotation.DrawableRes

/** A country as the sign-up pickers show it: its name and its flag. */
data class CountryItem(val label: String, @DrawableRes val flagRes: Int)
