package com.evdavio.feature.casino.ui.mvi.search

import com.evdavio.feature.casino.domain.models.Game

/** What the casino search screen's view hands on: a search, clearing or dismissing it, a favourite switch. */
sealed class SearchAction {
    /** Search the casino's games for [query], limited to the categories [tags] (none: all). */
    data class Search(val query: String, val tags: List<String> = emptyList()) : SearchAction()

    object ClearQuery : SearchAction()

    object Dismiss : SearchAction()

    /** Make game [gameId] one of the user's favourites ([favourite] true) or no longer one. */
    data class ToggleFavourite(val gameId: Long, val favourite: Boolean) : SearchAction()

    /** The search screen's steps: send the query, send it again, load more, close. */
    object Submit
    object Resubmit
    object Load
    object Close
}

/** What the casino search screen is shown after a search was asked for. */
sealed class CasinoSearchResult {

    sealed class Search : CasinoSearchResult() {
        object Loading : Search()

        /** The games found, how many match in all, and whether the server has a next page. */
        data class Success(val games: List<Game>, val totalCount: Int, val hasMoreResults: Boolean) : Search()

        data class Failure(val error: Throwable) : Search()
    }
}
