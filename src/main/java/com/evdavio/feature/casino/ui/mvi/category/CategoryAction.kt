package com.evdavio.feature.casino.ui.mvi.category

/** What the casino category screen's view hands on: a game opened (with or without its tags) or a favourite switch. */
sealed class CategoryAction {
    data class OpenGame(val id: Long, val name: String) : CategoryAction()

    data class OpenGameWithTags(val id: Long, val name: String, val tags: List<String>) : CategoryAction()

    data class ToggleFavourite(val gameId: Long, val favourite: Boolean) : CategoryAction()
}
