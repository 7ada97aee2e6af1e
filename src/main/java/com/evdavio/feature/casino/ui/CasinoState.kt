package com.evdavio.feature.casino.ui

import com.evdavio.feature.casino.domain.models.Game

/** The casino lobby's state as its game list draws it: the games on show. */
data class CasinoState(val games: List<Game> = emptyList())
