package app.howitworks

/** Base class holding a [name]. */
open class NamedItem(val name: String)
