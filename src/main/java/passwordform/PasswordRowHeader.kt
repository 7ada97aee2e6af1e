package passwordform

/** The form's header row, which checks the new password (the second row's value). */
class PasswordRowHeader : PasswordRow()
