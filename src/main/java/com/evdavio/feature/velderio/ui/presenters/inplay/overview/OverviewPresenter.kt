package com.evdavio.feature.velderio.ui.presenters.inplay.overview

import app.composables.ActionFunction0
import app.velderio.state2.Toggle
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.domain.data.models.inplay.PushGatewayEvent
import com.evdavio.feature.velderio.domain.models.overview.OverviewModel
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable.EventsAndMarketsRenderCollab
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable.OverviewRenderableCollaborator
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import mappers.toDomainModel
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayDeque
import java.util.Queue

/**
 * The in-play overview's presenter. It loads the overview from [service] for the attached view and
 * renders it as rows; a competition header's toggle on the app's [bus] folds or unfolds its events.
 * Pushed events wait in [pendingEvents]; [batchTask] applies them in batches on [scheduler], unless
 * [paused]. The apply calls keep the latest of each kind.
 */
class OverviewPresenter(
    private val service: EventLevelApiService,
    val renderableCollaborator: OverviewRenderableCollaborator,
    val scheduler: Scheduler,
) {
    /** Runs a task after a delay. */
    fun interface Scheduler {
        fun schedule(task: Runnable, delayMillis: Long)
    }

    /** The overview screen: loading, the rows (competition headers and events), nothing live, or a failed load. */
    interface View {
        fun showLoading()
        fun showRows(rows: List<Any>)
        fun showEmpty()
        fun showError()
    }

    val pendingEvents: Queue<PushGatewayEvent> = ArrayDeque()
    @Volatile var paused: Boolean = false
    val batchTask: Runnable = Runnable { ActionFunction0(this, 6).invoke() }

    var scoreboard: Any? = null
        private set
    var market: Any? = null
        private set
    var marketSummary: Any? = null
        private set
    var inRunningTransition: Any? = null
        private set

    val bus: Bus = Bus.getInstance()
    private val eventsAndMarkets = EventsAndMarketsRenderCollab()
    // Made on first attach: the main dispatcher is looked up only by a presenter that loads.
    private val scope by lazy { MainScope() }
    private var view: View? = null

    /** The overview last loaded; null until one is. */
    var overview: OverviewModel? = null
        private set

    /** The competitions whose events are folded away. */
    private val collapsed = mutableSetOf<Long>()

    /** Shows loading, then the server's overview (a null result is an empty one) or the failure. */
    fun attach(view: View) {
        this.view = view
        bus.register(this)
        view.showLoading()
        scope.launch {
            val loaded = try {
                service.getOverview().takeIf { it.status?.isSuccess != false }
            } catch (e: Exception) {
                null
            }
            if (loaded == null) this@OverviewPresenter.view?.showError()
            else {
                overview = loaded.result?.toDomainModel() ?: OverviewModel()
                render()
            }
        }
    }

    fun detach() {
        bus.unregister(this)
        view = null
        scope.coroutineContext.cancelChildren()
    }

    /** A competition header's tap: its events show when [Toggle.enabled], else they fold away. */
    @Subscribe
    fun onCompetitionToggle(toggle: Toggle) {
        if (toggle.enabled) collapsed.remove(toggle.id) else collapsed.add(toggle.id)
        render()
    }

    private fun render() {
        val shown = overview ?: return
        if (shown.competitions.isEmpty()) view?.showEmpty() else view?.showRows(eventsAndMarkets.rows(shown, collapsed))
    }

    /** Applies the queued pushed events now; the batch then goes on every 500 ms as [batchTask] does. */
    fun refresh() = batchTask.run()

    fun applyScoreboard(scoreboard: Any?) { this.scoreboard = scoreboard }
    fun applyMarket(market: Any?) { this.market = market }
    fun applyMarketSummary(summary: Any?) { marketSummary = summary }
    fun applyInRunningTransition(transition: Any?) { inRunningTransition = transition }
}
