package com.evdavio.feature.casino.domain.models

/** The games a lobby component lists at its url. */
data class GetGamesFromUrlInput(val url: String)
