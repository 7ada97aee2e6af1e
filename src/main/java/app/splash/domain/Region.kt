package app.splash.domain

/** The region the splash's factory hands it (from its region provider); the start reads nothing of it yet. */
class Region
