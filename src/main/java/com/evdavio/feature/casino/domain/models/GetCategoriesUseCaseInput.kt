package com.evdavio.feature.casino.domain.models

/**
 * Which lobby's stored categories to read; [isFavouritesAvailable] is handed on to the
 * AccountCategories built from them.
 */
data class GetCategoriesUseCaseInput(
    val lobbyType: String,
    val lobbyName: String,
    val isFavouritesAvailable: Boolean,
)
