package moduleset

/** A module of the feature components; [kind] tells which component builds it. */
class FeatureModule(@JvmField val kind: Int)
