package com.evdavio.feature.velderio.competition.domain.api

/**
 * Retrofit service of the competitions' REST API. No file calls one of its endpoints yet; the
 * competition module builds it and hands it to the CompetitionRepository.
 */
interface CompetitionApi
