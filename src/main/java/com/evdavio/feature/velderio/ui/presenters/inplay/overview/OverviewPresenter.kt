package com.evdavio.feature.velderio.ui.presenters.inplay.overview

import app.composables.ActionFunction0
import com.evdavio.feature.velderio.domain.data.models.inplay.PushGatewayEvent
import com.evdavio.feature.velderio.ui.presenters.inplay.overview.collaborators.renderable.OverviewRenderableCollaborator
import java.util.ArrayDeque
import java.util.Queue

/**
 * The in-play overview's presenter. Pushed events wait in [pendingEvents]; [batchTask] applies them
 * in batches on [scheduler], unless [paused]. The apply calls keep the latest of each kind.
 */
class OverviewPresenter(
    val renderableCollaborator: OverviewRenderableCollaborator,
    val scheduler: Scheduler,
) {
    /** Runs a task after a delay. */
    fun interface Scheduler {
        fun schedule(task: Runnable, delayMillis: Long)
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

    /** Applies the queued pushed events now; the batch then goes on every 500 ms as [batchTask] does. */
    fun refresh() = batchTask.run()

    fun applyScoreboard(scoreboard: Any?) { this.scoreboard = scoreboard }
    fun applyMarket(market: Any?) { this.market = market }
    fun applyMarketSummary(summary: Any?) { marketSummary = summary }
    fun applyInRunningTransition(transition: Any?) { inRunningTransition = transition }
}
