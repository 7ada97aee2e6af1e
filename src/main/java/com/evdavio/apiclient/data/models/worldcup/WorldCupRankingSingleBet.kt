package com.evdavio.apiclient.data.models.worldcup

import java.util.Date

/** One bet behind a ranking: when it was placed, its event and market, its legs and how many accounts placed it. */
data class WorldCupRankingSingleBet(
    val betPlacementTime: Date = Date(0),
    val eventStartTime: Date = Date(0),
    val marketDescription: String = "",
    val legDescriptions: List<String> = emptyList(),
    val eventDescription: String = "",
    val numberOfAccounts: Int = 0,
    val inRunning: Boolean = false,
)
