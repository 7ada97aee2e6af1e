package com.evdavio.feature.casino.ui.mvi.search

/**
 * What the casino search screen renders: page [page] of the [items] found for [query] with [filters] ([clearResults]:
 * they replace the ones shown), whether a search or a next page loads, and the error to show, if any.
 */
data class CasinoSearchViewState(
    val items: List<SearchResultItem>?,
    val filters: List<String>,
    val query: String,
    val page: Int,
    val clearResults: Boolean,
    val isLoading: Boolean,
    val loadingMoreVisible: Boolean,
    val errorMessage: String?,
)
