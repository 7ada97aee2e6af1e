package app.signup.ui

/** One entry of a dropdown field: its label and a one-line subtitle beside it. */
data class DropdownOption(val label: String, val subtitle: String)
