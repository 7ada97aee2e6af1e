package entities

import app.competitions.model.Country

/** A titled group of countries; each country row expands to its competitions. */
data class CompetitionsState(val title: String, val countries: List<Country>)
