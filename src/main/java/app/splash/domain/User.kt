package app.splash.domain

/** The signed-in user as the splash's factory hands it (from the user provider); the start reads nothing of it yet. */
class User
