package extramodules

/** A module of the app's components; [kind] tells which component builds it. */
class ExtraModule(@JvmField val kind: Int)
