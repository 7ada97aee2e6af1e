package com.evdavio.feature.casino.domain.models

/**
 * A casino games search: the query, how many games to ask for and the categories it is limited to
 * (none: all).
 */
data class GetGamesInput(
    val query: String,
    val count: Int,
    val categories: List<String>,
) {
    /** A first page of [DEFAULT_COUNT] games. */
    constructor(query: String, categories: List<String>) : this(query, DEFAULT_COUNT, categories)

    companion object {
        const val DEFAULT_COUNT = 20
    }
}
