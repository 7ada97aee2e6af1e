package app.ui.callbacks2

import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter

/** Takes a stream's results for the receiver that [caseId] names; case 12: the leaderboard's events end its loading. */
class ResultActionHandler(val receiver: Any?, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = when (caseId) {
        12 -> (receiver as LeaderboardPresenter).view?.hideLoading()
        else -> Unit
    }
}
