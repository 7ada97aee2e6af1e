package com.evdavio.feature.casino.ui.mvi.search

/** What the casino search screen asks of its view model. */
sealed class CasinoSearchIntent {
    /** Make game [gameId] one of the user's favourites ([favourite] true) or no longer one. */
    data class FavouriteToggle(val gameId: Long, val favourite: Boolean) : CasinoSearchIntent()
}
