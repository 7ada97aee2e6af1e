package com.evdavio.feature.casino.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A casino game as the lobby lists it. [isFavourite] is null until the player's favourites are
 * known.
 */
@Parcelize
data class Game(
    val id: Long,
    val studio: Studio? = null,
    var isFavourite: Boolean? = null,
) : Parcelable {
    /** The game as a row of the casino search's results; not yet known as a favourite reads as not one. */
    fun toItem() = com.evdavio.feature.casino.ui.mvi.search.SearchResultItem(id, isFavourite == true)
}

/** The studio (provider) that makes a game. */
@Parcelize
data class Studio(val id: Long) : Parcelable
