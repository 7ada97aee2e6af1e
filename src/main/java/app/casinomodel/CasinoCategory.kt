package app.casinomodel

import com.evdavio.feature.casino.domain.models.Component

/** A casino lobby category as the home screen lists it: its id, name, games url and component rows. */
data class CasinoCategory(val id: Long, val name: String, val url: String, val components: List<Component>)
