package app.betsections

/** A section of the placed-bets list: the bet rows it groups. */
class PlacedBetsSection(val items: List<Any>)
