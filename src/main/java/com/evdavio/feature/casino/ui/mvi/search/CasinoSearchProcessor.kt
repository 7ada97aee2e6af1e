package com.evdavio.feature.casino.ui.mvi.search

/** The casino search's paging: the results of the pages loaded so far, in [searchState]. */
class CasinoSearchProcessor {

    /** The results loaded, how many match in all, and the next page to ask for (-1 when there is none). */
    class SearchState(val games: MutableList<SearchResultItem> = mutableListOf(), var totalCount: Int = 0, var nextPage: Int = -1)

    val searchState = SearchState()
}
