package app.competitions.model

import competitions.FlagIcon

/** A titled group of countries; each country row expands to its competitions. */
data class CollapsingGroupItem(val title: String, val countries: List<Country>)

/** A country with its [flagIcon], whether its competitions show at first, and the [competitions]. */
data class Country(
    val name: String,
    val flagIcon: FlagIcon,
    val showSuccesses: Boolean,
    val competitions: List<Competition>,
)

/** A competition row: its [name], the [percent] count shown beside it, and the [id] a tap hands on. */
data class Competition(val name: String, val percent: Int, val id: String)
