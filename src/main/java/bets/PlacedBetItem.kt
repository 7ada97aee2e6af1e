package bets

/** A row of my bets' list: [clickEvent] is what a tap on the row hands to the screen's event processor. */
class PlacedBetItem(@JvmField val clickEvent: Any)
