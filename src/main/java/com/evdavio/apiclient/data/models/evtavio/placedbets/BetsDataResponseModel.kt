package com.evdavio.apiclient.data.models.evtavio.placedbets

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** One page of placed bets; [nextPage] is null on the last page. */
@JsonIgnoreProperties(ignoreUnknown = true)
class BetsDataResponseModel(val bets: List<Bet> = emptyList(), val nextPage: Int? = null) {

    @JsonIgnoreProperties(ignoreUnknown = true)
    class Bet(val id: String = "")
}
