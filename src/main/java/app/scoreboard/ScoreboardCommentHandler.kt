/*
 * Stores the first comment from the bus and then the newest one after it. The view is told to show
 * the initial comment just once.
 */
package app.scoreboard

import org.greenrobot.eventbus.Subscribe
import app.events.CommentEventMessage
import app.scoreboardview.ScoreboardView
import com.evdavio.apiclient.data.models.common.ScoreboardCommentModel
import com.evdavio.core.bus.Bus

open class ScoreboardCommentHandler(eventBus: Bus) : ScoreboardPresenterBase<ScoreboardView>(eventBus) {

    var firstComment: ScoreboardCommentModel? = null
    var latestComment: ScoreboardCommentModel? = null

    @Subscribe
    fun onEvent(event: CommentEventMessage) {
        // Only the first message sets firstComment; later ones overwrite latestComment, which
        // stays null until a second comment arrives.
        if (firstComment == null) {
            firstComment = event.comment
            view?.showInitialComment()
        } else {
            latestComment = event.comment
        }
    }
}
