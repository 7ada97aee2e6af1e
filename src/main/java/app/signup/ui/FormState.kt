/*
 * Sealed form-state type; Form is a singleton case.
 */
package app.signup.ui

sealed class FormState {
    data object Form: FormState()
}
