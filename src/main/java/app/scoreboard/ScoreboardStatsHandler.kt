/*
 * Base for stats presenters. Each StatsEventMessage goes to the subclass's handleStats, and then
 * the view, if any, is asked to showStats.
 */
package app.scoreboard

import org.greenrobot.eventbus.Subscribe
import app.events.StatsEventMessage
import app.statsview.ScoreboardStatsView
import com.evdavio.apiclient.data.models.inplay.eventlevel.extrainfo.stats.IStatsModel
import com.evdavio.core.bus.Bus

abstract class ScoreboardStatsHandler(eventBus: Bus) : ScoreboardPresenterBase<ScoreboardStatsView>(eventBus) {

    var stats: IStatsModel? = null

    @Subscribe
    fun onEvent(event: StatsEventMessage) {
        handleStats(event)
        view?.showStats()
    }

    /**
     * Runs before showStats, so any state the view reads must be updated here.
     */
    abstract fun handleStats(event: StatsEventMessage)
}
