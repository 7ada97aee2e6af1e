package app.setup

/** A module of the app's components; [kind] tells which component builds it. */
class SetupModule(@JvmField val kind: Int)
