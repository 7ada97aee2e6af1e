package app.config

/** A module of the app's components; [kind] tells which component builds it. */
class ConfigModule(@JvmField val kind: Int)
