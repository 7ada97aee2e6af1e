package app.signup.ui

import country.CountryInfo

/** What the sign-up form reports to its owner. */
sealed interface SignupAction {
    data class TextChanged(val value: String) : SignupAction

    /** The country picked in the form's country list. */
    data class RecordWrapper(val country: CountryInfo) : SignupAction

    data class ValueEntered(val value: String) : SignupAction
    data class EmailChanged(val email: String) : SignupAction
    data class PasswordChanged(val password: String) : SignupAction
    data class OptionSelected(val code: String) : SignupAction

    /** A form field gained or lost focus; showErrors is true once the section was submitted. */
    data class FocusChanged(val key: String, val focused: Boolean, val showErrors: Boolean) : SignupAction
    data class ValueChanged(val key: String, val value: String) : SignupAction
    data class RegionClicked(val key: String) : SignupAction
    data class CountryClicked(val key: String) : SignupAction

    /** A link in a consent field's text was tapped. */
    data class LinkClicked(val item: ConsentItem) : SignupAction

    data object FieldActionClicked : SignupAction
    data object Submit : SignupAction
    data object PrimaryAction : SignupAction
    data object SignUpAction : SignupAction
    data object Login : SignupAction
    data object Back : SignupAction
    data object Close : SignupAction
    data object ExitRequested : SignupAction
}
