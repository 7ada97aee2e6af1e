package com.evdavio.feature.casino.ui.mvi.search

/** A game of the casino search's results, with whether it is one of the user's favourites. */
data class SearchResultItem(val gameId: Long, val isFavourite: Boolean)
