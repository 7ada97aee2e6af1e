package entities

/** A team offered for selection; the competitions list hands on only its [name]. */
class Team(@JvmField val name: String)
