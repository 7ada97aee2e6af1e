package com.evdavio.feature.casino.ui.mvi.category

/** What the casino category screen asks of its view model. */
sealed class CasinoCategoryIntent {
    /** Load the games of the category, narrowed to the home page's selected ids. */
    data class LoadGames(val categoryId: String, val categoryName: String, val selectedIds: List<String>) : CasinoCategoryIntent()

    /** Open game [id] ([name]), with the categories [tags] it was picked under. */
    data class OpenGame(val id: Long, val name: String, val tags: List<String>) : CasinoCategoryIntent()

    data class OpenGameWithTags(val id: Long, val name: String, val tags: List<String>) : CasinoCategoryIntent()

    /** Make game [gameId] one of the user's favourites ([favourite] true) or no longer one. */
    data class ToggleFavourite(val gameId: Long, val favourite: Boolean) : CasinoCategoryIntent()
}
