package competitions

/** A titled group of competition links, laid out two to a row by `LinkGroupSection`. */
data class LinkGroup(val title: String, val items: List<LinkItem>)

/** One competition link: its [name] beside its [flag]. */
data class LinkItem(val name: String, val flag: FlagIcon)

/** The flag drawn beside a country or competition, as a drawable resource id. */
data class FlagIcon(val resId: Int)
