package com.evdavio.feature.velderio.ui.presenters.inplay.eventlevel

import app.ui.EventLevelView
import app.ui.callbacks2.CallbackDispatcher
import com.evdavio.apiclient.data.models.inplay.eventlevel.EventLevelModel
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.core.api.push.BasePushGatewayTopicModelListener.BasePushGatewayTopicModelListenerCallback
import com.evdavio.pgate.data.models.PushGatewayOutcomeModel
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import io.reactivex.android.schedulers.AndroidSchedulers
import com.evdavio.feature.velderio.domain.data.models.SortingModel
import java.io.IOException
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The in-play event-level screen's presenter: it loads the event from [service] for the attached view
 * ([attachedView], the screen while it is shown, else null) and shows its title, sport, start, teams,
 * scoreboard and score, live stream and markets (in the view's sorting); a failed connection goes to
 * callbacks2.CallbackDispatcher 5, any other failure shows the view's generic error. While attached, the
 * event's outcomes hear their prices on the push gateway ([outcomes]): a pushed price shows at once.
 */
class EventLevelPresenter(private val service: EventLevelApiService? = null, private val outcomes: PushGatewayOutcomes? = null) {
    var attachedView: EventLevelView? = null

    /** Whether the overlay over the event's content is hidden (set with the overlay's visibility). */
    var isOverlayHidden = false

    /** The event last loaded; null until one is. */
    var event: EventLevelModel? = null
        private set

    // Made on first load: the main dispatcher is looked up only by a presenter that loads.
    private val scope by lazy { MainScope() }

    fun attach(view: EventLevelView, eventId: Long) {
        attachedView = view
        event?.let(::show) ?: load(eventId)
    }

    fun detach() {
        attachedView = null
        priced.forEach { outcomes?.unSubscribeOutcome(priceListener, it) }
        priced.clear()
        scope.coroutineContext.cancelChildren()
    }

    /** Shows loading, then the event or the failure. */
    fun load(eventId: Long) {
        val service = service ?: return
        attachedView?.hideErrorView()
        attachedView?.showLoading()
        scope.launch {
            val loaded = try {
                service.getEvent(eventId).takeIf { it.status?.isSuccess != false }?.result
            } catch (e: IOException) {
                CallbackDispatcher(this@EventLevelPresenter, 5)(NetworkConnectionException(e))
                return@launch
            } catch (e: Exception) {
                null
            }
            if (loaded == null) {
                attachedView?.showGenericError()
                attachedView?.hideLoading()
            } else {
                event = loaded
                show(loaded)
            }
        }
    }

    /** The sort picked: the markets show again in its order. */
    fun sort(sortingModel: SortingModel) {
        attachedView?.applySorting(sortingModel)
        event?.let(::show)
    }

    private fun show(event: EventLevelModel) {
        val view = attachedView ?: return
        view.hideLoading()
        view.showEventTitle(event.name)
        view.showSportName(event.sportName)
        view.showEventDetails(event.id, event.name, DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(event.startTime)), null, null)
        view.showTeams(event.name, listOf(event.opponentA, event.opponentB))
        val scoreboard = event.scoreboard
        if (scoreboard == null) view.hideScoreboard() else {
            view.showScoreboard(scoreboard)
            view.showScore(scoreboard.scoreOpponentA.toString(), scoreboard.scoreOpponentB.toString())
            view.showStatusText(scoreboard.periodDescription)
        }
        if (event.liveStream) view.showLiveStream() else view.hideLiveStream()
        val markets = if (view.getSortingModel().byName) event.markets.sortedBy { it.name } else event.markets
        if (markets.size < 2) view.hideSortMenu()
        view.setEmptyVisible(markets.isEmpty())
        view.showMarkets(ArrayList(markets))
        event.markets.flatMap { it.outcomes }.map { it.id }.filter { priced.add(it) }.forEach { outcomes?.subscribeOutcome(priceListener, it) }
    }

    /** The outcomes whose prices are heard. */
    private val priced = HashSet<Long>()

    private val priceListener = object : BasePushGatewayTopicModelListenerCallback<PushGatewayOutcomeModel> {
        override fun onNextModel(topic: String, model: PushGatewayOutcomeModel) {
            AndroidSchedulers.mainThread().scheduleDirect {
                val event = event ?: return@scheduleDirect
                val price = event.markets.flatMap { it.outcomes }.firstOrNull { it.id == model.outcomeId }?.price ?: return@scheduleDirect
                price.displayValue = model.formattedPrice
                price.decimalValue = model.decimalPrice
                show(event)
            }
        }
    }
}
