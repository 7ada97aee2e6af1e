package authstate

/** Web login states; the web-login screen switches on their order. */
enum class PreLoginStatus { LOADING, PRE_LOGIN_SUCCESS, LOGIN_SUCCESS, LOGIN_ERROR }

/** Web login state: the status, the login page to load and the anti-forgery id. */
data class PreLoginState(val status: PreLoginStatus, val url: String?, val forgeryStateId: String?)
