package login.ui

import login.LoginState

/** The login screen: the form, or a spinner while the entered code is checked. */
sealed class LoginUiState {
    data class Ready(val state: LoginState) : LoginUiState()
    object Loading : LoginUiState()
}
