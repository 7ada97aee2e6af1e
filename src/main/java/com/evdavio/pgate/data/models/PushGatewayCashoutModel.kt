package com.evdavio.pgate.data.models

import com.evdavio.apiclient.data.models.evtavio.CashOutBetsValuesModel
import com.evdavio.apiclient.data.models.evtavio.scoreboard.EventScoreboard
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A push on a user's bets topic: [type] (NEW, UPDATED, SETTLED) of the bet [betId], a "modified" [message],
 * an event's [scoreboard], or the bets' cash-out [values].
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PushGatewayCashoutModel(
    val message: String = "",
    val type: String = "",
    val betId: String = "",
    val scoreboard: EventScoreboard? = null,
    val values: List<CashOutBetsValuesModel> = emptyList(),
)
