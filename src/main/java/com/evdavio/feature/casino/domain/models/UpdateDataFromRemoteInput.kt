package com.evdavio.feature.casino.domain.models

/** Which lobby's categories to fetch again from the server. */
data class UpdateDataFromRemoteInput(val lobbyType: String)
