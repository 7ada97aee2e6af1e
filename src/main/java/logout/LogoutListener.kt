package logout

/** Told when the customer has been logged out. */
interface LogoutListener {
    fun onLoggedOut()
}
