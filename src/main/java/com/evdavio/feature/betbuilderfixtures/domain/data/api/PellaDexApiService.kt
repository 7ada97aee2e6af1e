package com.evdavio.feature.betbuilderfixtures.domain.data.api

/**
 * Retrofit service of the bet builder fixtures. No file calls one of its endpoints yet; the
 * leaderboard module builds it and hands it to the PellaDex repository.
 */
interface PellaDexApiService
