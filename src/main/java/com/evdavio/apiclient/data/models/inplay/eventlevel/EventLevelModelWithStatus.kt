package com.evdavio.apiclient.data.models.inplay.eventlevel

import com.evdavio.apiclient.data.models.inplay.scoreboard.FootballModel
import com.evdavio.core.api.models.StatusBaseModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The answer to an in-play event's page request. */
class EventLevelModelWithStatus(val result: EventLevelModel? = null) : StatusBaseModel()

/**
 * An in-play event's page: the event (its sport, start in epoch ms, opponents), its scoreboard (none
 * before the server keeps one), whether a live stream of it is available, and its markets.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class EventLevelModel(
    val id: Long = 0,
    val name: String = "",
    val sportName: String = "",
    val startTime: Long = 0,
    val opponentA: String = "",
    val opponentB: String = "",
    val scoreboard: FootballModel? = null,
    val liveStream: Boolean = false,
    val markets: List<MarketResultModel> = emptyList(),
)
