package app.core

/** A module of the app's components; [kind] tells which component builds it. */
class CoreModule(@JvmField val kind: Int)
