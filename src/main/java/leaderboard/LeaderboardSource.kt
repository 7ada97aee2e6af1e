package leaderboard

import com.evdavio.apiclient.data.models.worldcup.RankingListModel
import com.evdavio.apiclient.data.services.worldcup.LeaderboardApiService

/** Loads a page of a board's rankings. */
class LeaderboardSource(private val api: LeaderboardApiService) : PageRequest<RankingListModel, LeaderboardSource.Params>() {

    override fun source(params: Params) = api.rankings(params.boardKey, params.nextPage)

    /** The board and the page token (null for the first page). */
    class Params(val boardKey: String, val nextPage: String?)
}
