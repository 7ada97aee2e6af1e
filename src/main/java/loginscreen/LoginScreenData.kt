package loginscreen

/** What the login screen shows: the user name entered, and the error of the last attempt if it failed. */
data class LoginScreenData(val userName: String? = null, val errorMessage: String? = null)
