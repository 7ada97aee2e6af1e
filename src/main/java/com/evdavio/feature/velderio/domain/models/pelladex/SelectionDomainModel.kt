package com.evdavio.feature.velderio.domain.models.pelladex

/**
 * One option of a bet-builder leg (a player, a score, a line): its tags, the options it goes with,
 * and whether it is the leg's default pick.
 */
data class SelectionDomainModel(
    val title: String,
    val tags: List<String>,
    val id: Long,
    val relatedSelections: List<Long>,
    val default: Boolean,
)
