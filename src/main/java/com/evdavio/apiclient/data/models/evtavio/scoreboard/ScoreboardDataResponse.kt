package com.evdavio.apiclient.data.models.evtavio.scoreboard

import com.evdavio.core.api.models.StatusBaseModel
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The scores of the events asked for, one entry per event the server knows. */
class ScoreboardDataResponse(val scoreboards: List<Item> = emptyList()) : StatusBaseModel() {

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Item(val eventId: Long = 0, val home: String? = null, val away: String? = null)
}
