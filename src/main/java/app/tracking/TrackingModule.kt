package app.tracking

/** A module of the app's components; [kind] tells which component builds it. */
class TrackingModule(@JvmField val kind: Int)
