package login

/**
 * The login step's form: the [input] typed so far, the [error] of the last attempt if it failed
 * (empty when the failure gave no message), and whether the last attempt succeeded.
 */
data class LoginState(val input: String = "", val error: String? = null, val loginSuccess: Boolean = false)
