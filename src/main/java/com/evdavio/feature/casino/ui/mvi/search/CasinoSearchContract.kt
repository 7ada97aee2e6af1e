package com.evdavio.feature.casino.ui.mvi.search

import com.evdavio.feature.casino.domain.models.Game

/** Search the casino's games for [query], limited to [categories] (none: all). */
data class SearchAction(val query: String, val categories: List<String> = emptyList()) {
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
