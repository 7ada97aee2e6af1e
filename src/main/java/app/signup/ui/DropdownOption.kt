package app.signup.ui

/** One entry of a dropdown field: its label, a one-line subtitle beside it, and the value it stands for. */
data class DropdownOption(val label: String, val subtitle: String, val value: String = label)
