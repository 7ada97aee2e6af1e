package handlers

import com.evdavio.feature.betbuilderfixtures.ui.presenters.LeaderboardPresenter

/** Takes a stream's error for the receiver that [caseId] names; case 12: the leaderboard shows it. */
class ErrorActionHandler(val receiver: Any?, val caseId: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? = when (caseId) {
        12 -> (receiver as LeaderboardPresenter).showError((error as Throwable?)?.message)
        else -> Unit
    }
}
