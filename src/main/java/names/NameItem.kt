package names

/** A list entry known by its [name]; ClickActionLambda kind 1 hands the name to its click function. */
class NameItem(@JvmField val name: String)
