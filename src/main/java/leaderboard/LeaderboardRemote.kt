package leaderboard

import com.evdavio.apiclient.data.models.worldcup.SuggestedOutcomesResultModel
import com.evdavio.apiclient.data.services.worldcup.LeaderboardApiService

/** Loads a page of the outcomes that a board suggests. */
class LeaderboardRemote(private val api: LeaderboardApiService) :
    PageRequest<SuggestedOutcomesResultModel, LeaderboardRemote.Params>() {

    override fun source(params: Params) = api.suggestedOutcomes(params.boardKey, params.nextPage)

    /** The board and the page token (null for the first page). */
    class Params(val boardKey: String, val nextPage: String?)
}
