package com.evdavio.feature.casino.ui.mvi.home

import com.evdavio.feature.banners.domain.models.BannerItem

/**
 * What the casino home screen's processors emit; the home reducer folds each one into the view
 * state (two failures are only logged there).
 */
sealed class CasinoHomeResult {

    data class GameListLoaded(val games: List<*>) : CasinoHomeResult()

    /** The lobby's categories; [flag] says whether the favourites category is available. */
    sealed class CategoriesResult : CasinoHomeResult() {
        data class Success(val data: List<*>, val flag: Boolean) : CategoriesResult()
        data class Failure(val error: Throwable) : CategoriesResult()
        object Loading : CategoriesResult()
    }

    sealed class FeaturedGamesResult : CasinoHomeResult() {
        data class Success(val data: List<*>) : FeaturedGamesResult()
        data class Failure(val error: Throwable) : FeaturedGamesResult()
    }

    sealed class PopularCategoriesResult : CasinoHomeResult() {
        data class Success(val data: List<*>) : PopularCategoriesResult()
        data class Failure(val error: Throwable) : PopularCategoriesResult()
        object Loading : PopularCategoriesResult()
    }

    /** A failure the server explains: its [message] is shown. */
    data class BusinessError(val message: String?) : CasinoHomeResult()

    /** Fetching the lobby's categories again from the server failed. */
    sealed class UpdateDataFromRemoteResult : CasinoHomeResult() {
        data class Failure(val error: Throwable) : UpdateDataFromRemoteResult()
    }

    sealed class ClearDatabaseResult : CasinoHomeResult() {
        data class Failure(val error: Throwable) : ClearDatabaseResult()
    }

    data class SearchError(val shown: Boolean) : CasinoHomeResult()

    data class EngagementsLoaded(val engagements: List<*>?) : CasinoHomeResult()

    data class GeneralFailure(val error: Throwable) : CasinoHomeResult()

    /** The home page's content, as loaded. */
    data class Content(val items: List<*>) : CasinoHomeResult()

    /** The casino repository's sync finished (a completion: it carries nothing). */
    object Sync : CasinoHomeResult()

    sealed class Load : CasinoHomeResult() {
        data class Failure(val error: Throwable) : Load()
    }

    /** The home page's banners, as the banners use case hands them in. */
    sealed class Banners : CasinoHomeResult() {
        data class Loaded(val bannerItems: List<BannerItem>) : Banners()
        data class Error(val error: Throwable?) : Banners()
    }
}
