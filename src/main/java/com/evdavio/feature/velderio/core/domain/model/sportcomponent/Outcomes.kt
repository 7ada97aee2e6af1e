package com.evdavio.feature.velderio.core.domain.model.sportcomponent

import com.evdavio.feature.jalvedor.domain.data.models.BetOutcome
import velderio.overview.models.Market

/**
 * An event's outcome block in a sport component: its header lines and its markets; where the page
 * names its outcomes (the in-play overview), [selections] are them as the betslip takes them, in the
 * markets' order.
 */
data class Outcomes(
    val title: String,
    val subtitle: String,
    val markets: List<Market>,
    val selections: List<BetOutcome> = emptyList(),
)
