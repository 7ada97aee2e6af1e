package modules

/** A module of the app's components; [kind] tells which component builds it. */
class BaseModule(@JvmField val kind: Int)
