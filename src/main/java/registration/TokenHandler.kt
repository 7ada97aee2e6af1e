package registration

/** Holds the [token] the login's first step was answered with, for the code step that follows. */
class TokenHandler(val token: String)
