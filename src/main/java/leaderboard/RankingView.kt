package leaderboard

import leaderboardmodels.RankingBetItem
import mvp.MvpView

/** The rows of a ranking: a loading state, and a ranking's bets shown or hidden below it at a row position. */
interface RankingView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showRankingBets(position: Int, bets: List<RankingBetItem>)
    fun hideRankingBets(position: Int, count: Int)
}
