package com.evdavio.feature.velderio.ui.views.fragments.inplay.eventlevel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.factories2.RetrofitServiceFactory
import app.init.AppContext
import app.ui.CallbackDispatcher
import app.ui.DefaultEventLevelFragment
import app.ui.ScrollListener
import app.ui.callbacks2.ActionHandler
import com.evdavio.apiclient.data.models.inplay.eventlevel.MarketResultModel
import com.evdavio.apiclient.data.models.inplay.scoreboard.ExternalScoreboardConfigurationModel
import com.evdavio.apiclient.data.models.inplay.scoreboard.FootballModel
import com.evdavio.apiclient.data.models.inplay.scoreboard.ScoreboardBaseModel
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.bettingapp.R
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.databinding.EventLevelBinding
import com.evdavio.feature.velderio.domain.data.models.SortingModel
import com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel.EventLevelPresenter
import contentstate.ContentState
import javax.inject.Provider
import messagepanel.MessagePanelType
import outcomeitems.OutcomeItem
import rows.BaseRow

/**
 * The in-play event screen: back, the event's title, sport and start, a horizontal strip of the
 * upcoming events ([upcomingEventsNavigation]), the scoreboard (teams, score and period), whether it
 * streams live, the sort of its markets and the markets with their outcomes' prices; "no markets"
 * when it has none, the error with a retry when it can't be loaded, and the [overlayContainer]'s
 * progress laid over it while it loads (app.ui.CallbackDispatcher 0). Its presenter loads the event
 * that [newInstance] names. Open, so that screens can extend it.
 */
open class EventLevelFragment : EventLevelViewFragment() {

    private var binding: EventLevelBinding? = null

    /** The screen's presenter. */
    var presenter = EventLevelPresenter()

    /** Makes the screen's view models. */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** The app's event bus, on which the screen asks for its dialogs. */
    val bus: Bus = Bus.getInstance()

    /** The shown event's id. */
    var eventId: String = ""

    /** The header over the event's markets, whose filter tabs pick the markets shown. */
    lateinit var eventHeader: Header

    /** The event header's part that the screen reads: which market filter is selected. */
    fun interface Header {
        fun selectedFilterIndex(): Int
    }

    /** The strip of upcoming events; only while the view exists. */
    val upcomingEventsNavigation: RecyclerView
        get() = page().upcomingEventsNavigation

    /** The overlay over the content; null while there is no view. */
    val overlayContainer: View?
        get() = binding?.overlayContainer

    private val markets = MarketsAdapter()
    private var sortingModel = SortingModel()

    private fun page() = checkNotNull(binding) { "No view outside the view's lifetime" }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosted outside the app (a plain Application), the fragment keeps its presenter, which loads nothing.
        val appComponent = (context.applicationContext as? AppContext)?.getDeps()?.appComponent ?: return
        presenter = EventLevelPresenter(RetrofitServiceFactory(Unit, Provider { appComponent.retrofit() }, 0).get() as EventLevelApiService,
            appComponent.pushGatewayOutcomes())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EventLevelBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        upcomingEventsNavigation.layoutManager = layoutManager
        upcomingEventsNavigation.addOnScrollListener(ScrollListener(layoutManager, this))
        with(page()) {
            eventMarkets.layoutManager = LinearLayoutManager(requireContext())
            eventMarkets.adapter = markets
            eventBack.setOnClickListener { ActionHandler(this@EventLevelFragment, 1)(it) }
            eventSort.setOnClickListener { presenter.sort(SortingModel(!sortingModel.byName)) }
            eventRetry.setOnClickListener { reloadEvents() }
        }
        val id = arguments?.takeIf { it.containsKey(ARG_EVENT_ID) }?.getLong(ARG_EVENT_ID) ?: return
        eventId = id.toString()
        presenter.attach(this, id)
    }

    override fun onDestroyView() {
        presenter.detach()
        binding?.eventMarkets?.adapter = null
        super.onDestroyView()
        binding = null
    }

    override fun updateAdapter(renderables: List<BaseRow>) = markets.submit(renderables)
    override fun showLoading() = setLoadingVisible(true)
    override fun hideLoading() = setLoadingVisible(false)
    override fun showProgress() = setLoadingVisible(true)
    override fun hideProgress() = setLoadingVisible(false)
    override fun setRefreshing(b: Boolean) = setLoadingVisible(b)

    /** The overlay's progress shows while loading, over the content, and goes once it is shown. */
    override fun setLoadingVisible(b: Boolean) {
        if (binding != null) CallbackDispatcher(this, 0)(if (b) ContentState.LOADING else ContentState.CONTENT)
    }

    override fun showErrorView(errorMessage: String) = showErrorMessage(errorMessage)
    override fun showGenericError() = showErrorMessage(getString(R.string.generic_velderio_error))

    override fun showErrorMessage(message: String) {
        val page = binding ?: return
        page.eventErrorMessage.text = message
        page.eventError.visibility = View.VISIBLE
    }

    override fun hideErrorView() {
        binding?.eventError?.visibility = View.GONE
    }

    override fun showRetry() {
        binding?.eventRetry?.visibility = View.VISIBLE
    }

    override fun notifyItemChanged(position: Int) = markets.notifyItemChanged(position)
    override fun notifyItemRemoved(position: Int) = markets.notifyItemRemoved(position)
    override fun notifyItemInserted(index: Int) = markets.notifyItemInserted(index)
    override fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) = markets.notifyItemRangeInserted(positionStart, itemCount)
    override fun notifyItemRangeRemoved(positionStart: Int, itemCount: Int) = markets.notifyItemRangeRemoved(positionStart, itemCount)

    override fun scrollToTop() {
        binding?.eventMarkets?.scrollToPosition(0)
    }

    override fun showMarkets(inPlayEventMarkets: ArrayList<*>) = markets.submit(inPlayEventMarkets)
    override fun clearMarkets() = markets.submit(emptyList<Any>())

    override fun resetView() {
        clearMarkets()
        hideErrorView()
        setEmptyVisible(false)
    }

    override fun reloadEvents() = presenter.load(eventId.toLong())

    override fun showEventTitle(title: String) {
        page().eventTitle.text = title
    }

    override fun showTitle(name: String) = showEventTitle(name)

    override fun showSportName(sportName: String) {
        page().eventSportName.text = sportName
    }

    override fun showEventDetails(eventId: Long, eventName: String, eventStartDate: String, homeTeamId1: String?, homeTeamId2: String?) {
        this.eventId = eventId.toString()
        page().eventDetails.text = getString(R.string.event_level_started, eventStartDate)
    }

    override fun showTeams(eventName: String, eventTeams: List<*>) {
        page().eventTeams.text = eventTeams.joinToString(" v ")
    }

    override fun showScore(homeScore: String, awayScore: String) {
        page().eventScore.text = "$homeScore - $awayScore"
    }

    override fun showStatusText(statusText: String?) {
        page().eventStatus.text = statusText.orEmpty()
    }

    override fun showScoreboard(scoreboardModel: ScoreboardBaseModel) {
        setScoreboardVisible(true)
        updateScoreboard(scoreboardModel)
    }

    override fun showScoreboardHeader(scoreboardBaseModel: ScoreboardBaseModel) = updateScoreboard(scoreboardBaseModel)

    /** A football scoreboard shows its score and period. */
    override fun updateScoreboard(scoreboardModel: ScoreboardBaseModel) {
        if (scoreboardModel !is FootballModel) return
        showScore(scoreboardModel.scoreOpponentA.toString(), scoreboardModel.scoreOpponentB.toString())
        showStatusText(scoreboardModel.periodDescription)
    }

    override fun hideScoreboard() = setScoreboardVisible(false)

    override fun setScoreboardVisible(b: Boolean) {
        page().eventScoreboard.visibility = if (b) View.VISIBLE else View.GONE
    }

    override fun showLiveStream() {
        page().eventLiveStream.visibility = View.VISIBLE
    }

    override fun hideLiveStream() {
        page().eventLiveStream.visibility = View.GONE
    }

    override fun getSortingModel() = sortingModel

    override fun applySorting(sortingModel: SortingModel) {
        this.sortingModel = sortingModel
        page().eventSort.setText(if (sortingModel.byName) R.string.event_level_sort_by_name else R.string.event_level_sort_default)
    }

    override fun hideSortMenu() {
        page().eventSort.visibility = View.GONE
    }

    override fun setEmptyVisible(b: Boolean) {
        binding?.eventEmpty?.visibility = if (b) View.VISIBLE else View.GONE
    }

    override fun showEmptyState() = setEmptyVisible(true)
    override fun showNoEvents() = setEmptyVisible(true)

    override fun dismissDialog() = childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismiss() }

    // The upcoming events, the bet slip, odds, outcomes, alerts and an outside scoreboard's setup come
    // from no data the server sends this screen yet.
    override fun showEvents(events: ArrayList<*>) = Unit
    override fun setEventSelected(eventId: Long, selected: Boolean) = Unit
    override fun showJalveDor() = Unit
    override fun showOdds(odds: OutcomeItem) = Unit
    override fun showOutcome(outcome: OutcomeItem) = Unit
    override fun showAlert(messagePanelType: MessagePanelType) = Unit
    override fun applyExternalConfig(externalConfigModel: ExternalScoreboardConfigurationModel?) = Unit

    /** The event's markets, a row each: its name over its outcomes' titles and prices. */
    private class MarketsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rows: List<*> = emptyList<Any>()

        fun submit(rows: List<*>) {
            this.rows = rows
            notifyDataSetChanged()
        }

        override fun getItemCount() = rows.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            row.removeAllViews()
            val market = rows[position] as? MarketResultModel ?: return
            row.addView(TextView(row.context).apply { text = market.name })
            val outcomes = LinearLayout(row.context)
            for (outcome in market.outcomes) {
                outcomes.addView(TextView(row.context).apply { text = "${outcome.jalveDorTitle.orEmpty()} ${outcome.price?.displayValue.orEmpty()}" },
                    LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
            row.addView(outcomes)
        }
    }

    companion object {
        /** The arguments' key of the shown event's id. */
        const val ARG_EVENT_ID = "ARG_EVENT_ID"

        /** The page of the in-play event [eventId]. */
        @JvmStatic
        fun newInstance(eventId: Long) = DefaultEventLevelFragment().apply { arguments = bundleOf(ARG_EVENT_ID to eventId) }
    }
}
