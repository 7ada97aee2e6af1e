package app.navigation.topnav

/** The customer's session as the splash's factory hands it; the start reads nothing of it yet. */
class Session
