package com.evdavio.feature.betbuilderfixtures.ui.presenters

import callbacks.ApiCallback
import com.evdavio.apiclient.data.models.worldcup.SuggestedOutcomesResultModel
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import coroutine.ScopedPresenter
import leaderboard.LeaderboardRemote
import leaderboard.LeaderboardSource
import leaderboard.LeaderboardView

/**
 * The World Cup leaderboard's presenter: its row actions (app.leaderboard) page a board's rankings
 * through [boardLoader] and its suggested outcomes through [outcomesLoader], and expand a ranking's bets.
 */
class LeaderboardPresenter(
    @JvmField val boardLoader: LeaderboardSource,
    @JvmField val outcomesLoader: LeaderboardRemote,
) : ScopedPresenter<LeaderboardView>() {

    /** The attached view ([data]), null while none is. */
    val view: LeaderboardView?
        get() = data

    /** Whether the leaderboard's page has been set up on the view; it is done once. */
    var loaded = false

    /** Hands a page of suggested outcomes to the row that asked (index) while the view is attached. */
    class OutcomesPageCallback(
        private val presenter: LeaderboardPresenter,
        private val index: Int,
        private val boardKey: String,
        private val eventId: String,
        private val marketId: String,
    ) : ApiCallback<SuggestedOutcomesResultModel>() {

        override fun onSuccess(page: SuggestedOutcomesResultModel) {
            presenter.data?.run {
                hideLoading()
                showSuggestedOutcomes(index, eventId, marketId, page)
            }
        }

        override fun onApiError(bvApiException: BvApiException) = presenter.showError(bvApiException.message)

        override fun onNetworkError(networkConnectionException: NetworkConnectionException) =
            presenter.showError(networkConnectionException.message)
    }

    fun showError(message: String?) {
        data?.run {
            hideLoading()
            showError(message.orEmpty())
        }
    }
}
