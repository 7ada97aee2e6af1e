package app.signup.ui

import country.CountryInfo

/** What the sign-up form reports to its owner. */
sealed interface SignupAction {
    data class TextChanged(val value: String) : SignupAction

    /** The country picked in the form's country list. */
    data class RecordWrapper(val country: CountryInfo) : SignupAction
}
