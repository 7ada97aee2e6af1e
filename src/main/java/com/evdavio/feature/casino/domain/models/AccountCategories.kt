package com.evdavio.feature.casino.domain.models

/** A lobby's categories for the signed-in player, and whether the player's favourites can be shown. */
data class AccountCategories(val categories: List<Category>, val isFavouritesAvailable: Boolean)
