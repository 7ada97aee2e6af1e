package config

/** The app's settings as they stand before the server sends its own. */
class DefaultSettings
