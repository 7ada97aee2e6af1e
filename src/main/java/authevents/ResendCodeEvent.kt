package authevents

/** Asks for the login code to be sent again, for the login [token], to [contactMethod]. */
class ResendCodeEvent(val token: String, val contactMethod: String)
