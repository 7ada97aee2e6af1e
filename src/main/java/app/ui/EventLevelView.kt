/*
 * Declares what an in-play event-level screen must do: show event, score, scoreboard, market and
 * outcome data, switch loading, empty and error states, and handle sorting and the live stream.
 */
package app.ui

import androidx.fragment.app.FragmentActivity
import app.velderio.ui.ListScreenView
import com.evdavio.apiclient.data.models.inplay.scoreboard.ExternalScoreboardConfigurationModel
import com.evdavio.apiclient.data.models.inplay.scoreboard.ScoreboardBaseModel
import com.evdavio.feature.velderio.domain.data.models.SortingModel
import messagepanel.MessagePanelType
import outcomeitems.OutcomeItem

/**
 * Extends ListScreenView and declares scrollToTop again as an override.
 */
interface EventLevelView : ListScreenView {
    fun showErrorMessage(message: String)

    fun clearMarkets()

    fun showScoreboard(scoreboardModel: ScoreboardBaseModel)

    fun dismissDialog()

    fun hideLiveStream()

    fun showEventTitle(title: String)

    fun getSortingModel(): SortingModel

    /**
     * Team ids may be null, so implementations must handle events without them.
     */
    fun showEventDetails(eventId: Long, eventName: String, eventStartDate: String, homeTeamId1: String?, homeTeamId2: String?)

    fun setEmptyVisible(b: Boolean)

    fun hideScoreboard()

    fun showSportName(sportName: String)

    fun setLoadingVisible(b: Boolean)

    fun setRefreshing(b: Boolean)

    fun showTitle(name: String)

    fun showScoreboardHeader(scoreboardBaseModel: ScoreboardBaseModel)

    fun hideSortMenu()

    fun showEvents(events: ArrayList<*>)

    fun resetView()

    /**
     * A null status text must be accepted by implementations.
     */
    fun showStatusText(statusText: String?)

    fun updateScoreboard(scoreboardModel: ScoreboardBaseModel)

    fun showAlert(messagePanelType: MessagePanelType)

    fun showTeams(eventName: String, eventTeams: List<*>)

    fun showScore(homeScore: String, awayScore: String)

    override fun scrollToTop()

    fun showMarkets(inPlayEventMarkets: ArrayList<*>)

    /**
     * May be null, so callers must check before using it as a context.
     */
    val activity: FragmentActivity?

    fun showJalveDor()

    /**
     * A null configuration must be accepted by implementations.
     */
    fun applyExternalConfig(externalConfigModel: ExternalScoreboardConfigurationModel?)

    fun showOdds(odds: OutcomeItem)

    fun showEmptyState()

    fun setScoreboardVisible(b: Boolean)

    fun showLiveStream()

    fun applySorting(sortingModel: SortingModel)

    fun showNoEvents()

    fun showProgress()

    fun showOutcome(outcome: OutcomeItem)

    fun setEventSelected(eventId: Long, selected: Boolean)

    fun showRetry()

    fun hideProgress()

    fun reloadEvents()
}
