package com.evdavio.feature.casino.domain.models

/** A game and whether it is (or is to become) one of the user's favourites. */
data class SwitchFavouriteGameData(val gameId: Long, val isFavourite: Boolean)
