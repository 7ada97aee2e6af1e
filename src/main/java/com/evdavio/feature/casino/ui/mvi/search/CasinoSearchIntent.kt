package com.evdavio.feature.casino.ui.mvi.search

/** What the casino search screen asks of its view model. */
sealed class CasinoSearchIntent {
    /** Search the games for [query] within the categories [tags]. */
    data class Search(val query: String, val tags: List<String>) : CasinoSearchIntent()

    object ClearQuery : CasinoSearchIntent()

    object Dismiss : CasinoSearchIntent()

    /** Make game [gameId] one of the user's favourites ([favourite] true) or no longer one. */
    data class FavouriteToggle(val gameId: Long, val favourite: Boolean) : CasinoSearchIntent()
}
