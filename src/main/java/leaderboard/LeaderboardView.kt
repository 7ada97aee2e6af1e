package leaderboard

import com.evdavio.apiclient.data.models.worldcup.BoardModel
import com.evdavio.apiclient.data.models.worldcup.RankingListModel
import com.evdavio.apiclient.data.models.worldcup.SuggestedOutcomesResultModel

/** The leaderboard screen: pages of rankings and of suggested outcomes, each for the row that asked, errors, and its toggle switched on or off. */
interface LeaderboardView : RankingView {
    fun showRankings(index: Int, board: BoardModel, page: RankingListModel, refresh: Boolean)
    fun showSuggestedOutcomes(index: Int, eventId: String, marketId: String, page: SuggestedOutcomesResultModel)
    fun showError(message: String)
    fun onToggleOn()
    fun onToggleOff()
}
