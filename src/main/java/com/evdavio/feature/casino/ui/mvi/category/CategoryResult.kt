package com.evdavio.feature.casino.ui.mvi.category

/** What the category screen is shown after a favourite switch: the game and whether it is now a favourite. */
sealed class CategoryResult {
    data class FavouriteSwitched(val gameId: Long, val isFavourite: Boolean) : CategoryResult()
}
