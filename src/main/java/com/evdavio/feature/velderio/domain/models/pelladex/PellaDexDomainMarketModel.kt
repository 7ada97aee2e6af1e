package com.evdavio.feature.velderio.domain.models.pelladex

/**
 * A bet-builder market; a market with sub-markets ([sons]) is offered through them.
 */
data class PellaDexDomainMarketModel(
    val id: Long = 0L,
    val name: String = "",
    val sons: List<PellaDexDomainMarketModel> = emptyList(),
)
