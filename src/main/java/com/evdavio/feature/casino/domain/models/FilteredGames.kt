package com.evdavio.feature.casino.domain.models

/**
 * The games of a lobby list after filtering, with the favourite game ids they were marked from
 * (null when favourites were not applied).
 */
data class FilteredGames(
    val games: List<Game>,
    var favourites: List<Long>? = null,
)
