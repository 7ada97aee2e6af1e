package com.evdavio.feature.casino.ui.mvi.home

/** What a casino home list item reports when the player acts on it; the view model turns it into a [HomeEvents]. */
sealed class HomeListItem {
    object Refresh : HomeListItem()

    object Retry : HomeListItem()

    object Favourite : HomeListItem()

    data class Open(val position: Int) : HomeListItem()

    data class Launch(
        val gameId: Int,
        val gameName: String,
        val isDemo: Boolean,
        val category: String,
        val source: String,
    ) : HomeListItem()

    data class Search(val query: String) : HomeListItem()

    data class Category(val category: String) : HomeListItem()

    object Banner : HomeListItem()

    object Close : HomeListItem()

    object Dismiss : HomeListItem()

    data class Filter(val items: List<Any>) : HomeListItem()
}
