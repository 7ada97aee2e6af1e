package com.evdavio.feature.casino.domain.models

/**
 * A casino game as the lobby lists it. [isFavourite] is null until the player's favourites are
 * known.
 */
data class Game(
    val id: Long,
    val studio: Studio? = null,
    var isFavourite: Boolean? = null,
) {
    /** The game as a row of the casino search's results; not yet known as a favourite reads as not one. */
    fun toItem() = com.evdavio.feature.casino.ui.mvi.search.SearchResultItem(id, isFavourite == true)
}

/** The studio (provider) that makes a game. */
data class Studio(val id: Long)
