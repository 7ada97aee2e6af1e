package com.evdavio.apiclient.data.models.inplay.eventlevel

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * A market of an event's page, with its outcomes; the scorecast coupon passes it on with the outcome
 * that is added to the bet slip. [status] is the market's state code.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class MarketResultModel(val id: Long = 0, val name: String = "", val outcomes: List<MarketOutcomeModel> = emptyList(), val status: Int = 0)
