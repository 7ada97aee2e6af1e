package app.clock

/** A module of the app's components; [kind] tells which component builds it. */
class ClockProvider(@JvmField val kind: Int)
