package com.evdavio.feature.evtavio.domain.models.sofarscore

/**
 * A live "so far" score pushed for one leg of a placed bet: the leg ([eventId], [outcomeId], [legHash]), what
 * it counts ([scoreInfo]), the count now and the one needed ([scoreCurrent], [scoreTarget]) and its result.
 */
class SoFarScore(
    val eventId: Long,
    val outcomeId: Long,
    val legHash: String,
    val scoreInfo: String,
    val scoreCurrent: Int,
    val scoreTarget: Int,
    val scoreResult: String,
)
