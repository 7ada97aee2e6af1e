package com.evdavio.feature.casino.ui.mvi.search

/** What the casino search screen shows. */
sealed class CasinoSearchState {

    sealed class Content : CasinoSearchState() {
        /** The results found so far for [query], of [totalCount] in all; [hasMore] while a next page is there. */
        data class Loaded(val items: List<SearchResultItem>, val query: String, val totalCount: Int, val hasMore: Boolean) : Content()
    }
}
