package links

/** A titled list of links, one row each, drawn by `LinkGroupSection`. */
data class LinkGroup(val sectionTitle: String, val linkItems: List<LinkItem>)

/** One link row: its [name] beside its [icon]. */
data class LinkItem(val name: String, val icon: FlagIcon)

/** The icon drawn at the start of a link row, as a drawable resource id. */
data class FlagIcon(val drawableRes: Int)
