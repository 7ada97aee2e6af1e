package com.evdavio.feature.casino.ui.mvi.home

/** What the casino home's search row publishes: a search term entered, null when the query is cleared. */
sealed class HomeIntent {
    data class SearchTermEntered(val term: String?) : HomeIntent()
}
