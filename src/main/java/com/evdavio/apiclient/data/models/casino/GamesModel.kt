package com.evdavio.apiclient.data.models.casino

import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.casino.domain.models.Game

/** The server's answer to a games request: a status block and one page of games. */
class GamesModel(val result: Result = Result()) : StatusBaseModel() {

    /** The games of the page, the next page's number (null on the last), the count in all and the suggested query. */
    class Result(
        val games: List<Game> = emptyList(),
        val nextPageNumber: Long? = null,
        val totalCount: Int = 0,
        val suggestedGamesQuery: String? = null,
    )
}
