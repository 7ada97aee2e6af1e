/*
 * Checks the order inside ScoreboardStatsHandler when a StatsEventMessage arrives on the Bus: the
 * overridable handleStats runs first, then the attached ScoreboardStatsView's showStats.
 */
package app.scoreboard

import app.events.StatsEventMessage
import app.statsview.ScoreboardStatsView
import com.evdavio.apiclient.data.models.inplay.eventlevel.extrainfo.stats.IStatsModel
import com.evdavio.core.bus.Bus
import org.junit.Assert.assertEquals
import org.junit.Test

class ScoreboardStatsHandlerTest {

    @Test
    fun aStatsEventIsHandledBeforeTheViewShowsTheStats() {
        val bus = Bus()
        val log = mutableListOf<String>()
        // The subclass logs each step and stores the event's stats, so the assertions can check
        // both the order and the value.
        val handler = object : ScoreboardStatsHandler(bus) {
            override fun handleStats(event: StatsEventMessage) {
                stats = event.stats
                log += "handle"
            }
        }
        handler.attachView(object : ScoreboardStatsView {
            override fun showStats() { log += "show" }
        })
        val stats = object : IStatsModel {}

        bus.post(StatsEventMessage(stats))

        assertEquals(listOf("handle", "show"), log)
        assertEquals(stats, handler.stats)
    }
}
