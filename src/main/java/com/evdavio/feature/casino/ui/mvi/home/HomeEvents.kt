package com.evdavio.feature.casino.ui.mvi.home

/**
 * What the casino home screen sends to its view model: user actions, load requests, and the list
 * items that make up the home page (header, favourites, footer, games...).
 */
sealed class HomeEvents {
    /** A pushed event; its payload becomes a HomeResults.EventResult. */
    data class Event(val payload: Any) : HomeEvents()

    object Load : HomeEvents()

    data class LoadCategories(val refresh: Boolean) : HomeEvents()

    object RefreshCategories : HomeEvents()

    data class CategorySelected(val category: String) : HomeEvents()

    object Refresh : HomeEvents()

    object Retry : HomeEvents()

    object Banner : HomeEvents()

    object Close : HomeEvents()

    object Dismiss : HomeEvents()

    data class OpenGame(val position: Int) : HomeEvents()

    data class Launch(
        val gameId: Int,
        val gameName: String,
        val isDemo: Boolean,
        val category: String,
        val source: String,
    ) : HomeEvents()

    data class Search(val query: String) : HomeEvents()

    data class Category(val category: String) : HomeEvents()

    data class Filter(val items: List<Any>) : HomeEvents()

    data class BannerClick(val position: Int) : HomeEvents()

    data class GameClicked(
        val id: Int,
        val name: String,
        val category: String,
        val position: Int,
        val source: String,
    ) : HomeEvents()

    // The items of the home page list.
    data class HomeListItem(val games: List<Any>) : HomeEvents()

    object HomeHeaderItem : HomeEvents()

    data class FavouriteItem(val isEnabled: Boolean) : HomeEvents()

    object HomeFooterItem : HomeEvents()

    object GameItem : HomeEvents()

    object CategoryItem : HomeEvents()

    object PromotionItem : HomeEvents()

    object JackpotItem : HomeEvents()

    object SearchItem : HomeEvents()

    object CarouselItem : HomeEvents()

    object ProviderItem : HomeEvents()

    object RecentItem : HomeEvents()
}
