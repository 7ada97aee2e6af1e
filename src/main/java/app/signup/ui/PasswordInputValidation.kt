/*
 * Validity flag paired with a message for password input.
 */
package app.signup.ui

data class PasswordInputValidation(
    val isValid: Boolean,
    val message: String
)
