package app.splash.domain

/**
 * The region the splash's factory hands it (from its region provider): the site options'
 * repository is one. The start reads nothing of it yet.
 */
open class Region
