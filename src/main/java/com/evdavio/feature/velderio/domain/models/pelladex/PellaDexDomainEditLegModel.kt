package com.evdavio.feature.velderio.domain.models.pelladex

/**
 * A leg of a bet-builder bet being edited: the market it is on and the options it offers.
 */
data class PellaDexDomainEditLegModel(
    val marketId: Long,
    val components: List<SelectionDomainModel>,
)
