package login

/** How the last login attempt ended: whether it succeeded, and the error it failed with if not. */
class LoginState(val loginSuccess: Boolean, val errorMessage: String?)
