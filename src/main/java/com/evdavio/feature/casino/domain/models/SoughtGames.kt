package com.evdavio.feature.casino.domain.models

/**
 * One page of a casino games search: the games found, the number of the next page (null on the
 * last one), how many games match in all, and the query the server suggests.
 */
data class SoughtGames(
    val games: List<Game> = emptyList(),
    val nextPageNumber: Long? = null,
    val totalCount: Int = 0,
    val suggestedGamesQuery: String? = null,
)
