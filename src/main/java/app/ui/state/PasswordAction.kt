/*
 * Actions from a password-change screen: text edits to each of three fields, each carrying the
 * full text, plus a submit action.
 */
package app.ui.state

sealed interface PasswordAction {
    data class NewPasswordChanged(val newPasswordText: String): PasswordAction
    data class CurrentPasswordChanged(val newPasswordText: String): PasswordAction
    data class NewPasswordConfirmChanged(val newPasswordText: String): PasswordAction
    data object ChangePassword: PasswordAction
}
