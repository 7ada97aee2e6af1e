package com.evdavio.feature.casino.ui.mvi.category

/** What the casino category screen asks of its view model. */
sealed class CasinoCategoryIntent {
    /** Load the games of the category, narrowed to the home page's selected ids. */
    data class LoadGames(val categoryId: String, val categoryName: String, val selectedIds: List<String>) : CasinoCategoryIntent()
}
