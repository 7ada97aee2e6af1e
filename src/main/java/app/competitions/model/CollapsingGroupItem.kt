package app.competitions.model

import competitions.FlagIcon

/** The competitions list's group of countries, as the list's composables name it. */
typealias CollapsingGroupItem = entities.CompetitionsState

/** A country with its [flagIcon], whether its competitions show at first, and the [competitions]. */
data class Country(
    val name: String,
    val flagIcon: FlagIcon,
    val showSuccesses: Boolean,
    val competitions: List<Competition>,
)

/** A competition row: its [name], the [percent] count shown beside it, and the [id] a tap hands on. */
data class Competition(val name: String, val percent: Int, val id: String)
