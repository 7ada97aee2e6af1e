package com.evdavio.feature.velderio.core.domain.model.sportcomponent

import velderio.overview.models.Market

/**
 * An event's outcome block in a sport component: its header lines and its markets.
 */
data class Outcomes(
    val title: String,
    val subtitle: String,
    val markets: List<Market>,
)
