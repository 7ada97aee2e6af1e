package app.search

/** A module of the app's components; [kind] tells which component builds it. */
class SearchNavigator(@JvmField val kind: Int)
