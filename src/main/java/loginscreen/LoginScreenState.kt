package loginscreen

/** The login screen's state. */
sealed class LoginScreenState {
    data class Loaded(val data: LoginScreenData) : LoginScreenState()
}
