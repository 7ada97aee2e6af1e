/*
 * Adds football state to the comment handler. The period label is set first from event info and
 * then from each FootballEventMessage on the bus. Penalty shootout data is kept as it arrives, and
 * the view is told to show the initial comment whenever the period is PENS.
 */
package app.scoreboard

import org.greenrobot.eventbus.Subscribe
import app.eventinfo.EventInfoDto
import app.events.FootballEventMessage
import com.evdavio.apiclient.data.models.inplay.scoreboard.FootballModel
import com.evdavio.apiclient.data.models.inplay.scoreboard.FootballPenaltyShootOutModel
import com.evdavio.core.bus.Bus

class FootballScoreboardHandler(eventBus: Bus) : ScoreboardCommentHandler(eventBus) {

    /**
     * Reading this before setEventInfo or the first FootballEventMessage throws
     * UninitializedPropertyAccessException.
     */
    lateinit var periodLabel: String
    var penaltyShootout: FootballPenaltyShootOutModel? = null
    var penaltyActive = false

    override fun setEventInfo(eventInfoDto: EventInfoDto) {
        super.setEventInfo(eventInfoDto)
        periodLabel = eventInfoDto.periodDescription
    }

    @Subscribe
    fun onEvent(event: FootballEventMessage) {
        event.scoreboard.let {
            // Throws ClassCastException if the message carries any other scoreboard model.
            val scoreboardModel = it as FootballModel
            periodLabel = scoreboardModel.periodDescription
            scoreboardModel.scoreOpponentA
            scoreboardModel.scoreOpponentB
            penaltyShootout = scoreboardModel.penaltyShootout
            // Every message in the PENS period calls showInitialComment again; a null view skips
            // it.
            if (it.periodDescription == "PENS") {
                view?.showInitialComment()
            }
        }
    }
}
