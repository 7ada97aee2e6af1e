package app.ui.state

/** The change-password form's fields, in screen order; an ordinal indexes the field's show/hide flag. */
enum class PasswordPanel { CHANGE, CONFIRM, OLD }
