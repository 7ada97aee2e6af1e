package leaderboard

import com.evdavio.apiclient.data.models.worldcup.BoardModel
import com.evdavio.apiclient.data.models.worldcup.RankingListModel
import com.evdavio.apiclient.data.models.worldcup.SuggestedOutcomesResultModel
import io.reactivex.Observable
import subscribers.EventSubscriber

/** The leaderboard screen: pages of rankings and of suggested outcomes, each for the row that asked, errors, and its toggle switched on or off. */
interface LeaderboardView : RankingView {
    fun showRankings(index: Int, board: BoardModel, page: RankingListModel, refresh: Boolean)
    fun showSuggestedOutcomes(index: Int, eventId: String, marketId: String, page: SuggestedOutcomesResultModel)
    fun showError(message: String)
    fun onToggleOn()
    fun onToggleOff()
    /** Loads the leaderboard's page at [url]. */
    fun leaderboardUrl(url: String)
    fun loadingIndicator()
    /** The view's events, such as the page's. */
    fun events(): Observable<*>
    fun subscribe(events: Observable<*>, subscribers: List<EventSubscriber>)
}
