package com.evdavio.apiclient.data.models.evtavio.placedbets

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.math.BigDecimal

/** One page of placed bets; [nextPage] is null on the last page. */
@JsonIgnoreProperties(ignoreUnknown = true)
class BetsDataResponseModel(val bets: List<Bet> = emptyList(), val nextPage: Int? = null) {

    /** A placed bet: its event, name, total odds, result (OPEN until settled), the cash-out offered now (none: no cash-out) and its legs. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Bet(
        val id: String = "",
        val eventId: Long = 0,
        val title: String = "",
        val odds: String? = null,
        val result: String = "OPEN",
        val cashoutValue: BigDecimal? = null,
        val legs: List<Leg> = emptyList(),
    )

    /** A leg: the selection ([outcome]) in its market and event. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Leg(val outcome: String = "", val market: String = "", val event: String = "")
}
