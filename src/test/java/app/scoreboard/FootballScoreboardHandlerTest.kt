/*
 * Checks that FootballScoreboardHandler, built on a Bus, turns posted comment and football events
 * into its stored comments and period label, and into calls on the attached ScoreboardView. The
 * test posts two comments and a second-half period, then a penalty period, then detaches before a
 * full-time event. The count of showInitialComment calls shows which events reached the view.
 */
package app.scoreboard

import app.events.CommentEventMessage
import app.events.FootballEventMessage
import app.scoreboardview.ScoreboardView
import com.evdavio.apiclient.data.models.common.ScoreboardCommentModel
import com.evdavio.apiclient.data.models.inplay.scoreboard.FootballModel
import com.evdavio.core.bus.Bus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class FootballScoreboardHandlerTest {

    @Test
    fun busEventsReachTheAttachedScoreboard() {
        val bus = Bus()
        var initialComments = 0
        val handler = FootballScoreboardHandler(bus)
        handler.attachView(object : ScoreboardView {
            override fun showInitialComment() { initialComments++ }
        })
        val first = ScoreboardCommentModel()
        val second = ScoreboardCommentModel()

        bus.post(CommentEventMessage(first))
        bus.post(CommentEventMessage(second))
        bus.post(FootballEventMessage(FootballModel("2H")))

        assertSame(first, handler.firstComment)
        assertSame(second, handler.latestComment)
        assertEquals("2H", handler.periodLabel)
        // There is one call after the first three posts, and the PENS event below adds the second.
        assertEquals(1, initialComments)

        // A shoot-out shows the initial comment again; once detached, nothing more arrives.
        bus.post(FootballEventMessage(FootballModel("PENS")))
        handler.detachView()
        bus.post(FootballEventMessage(FootballModel("FT")))

        // The label is still PENS because the FT event was posted after detachView and left it
        // unchanged.
        assertEquals("PENS", handler.periodLabel)
        assertEquals(2, initialComments)
    }
}
