/*
 * Comment handler holding a headline and message list; reading either before it is assigned
 * throws.
 */
package app.scoreboard

import com.evdavio.apiclient.data.models.inplay.eventlevel.extrainfo.comments.InRunningMessageModel
import com.evdavio.core.bus.Bus

class InRunningMessagesHandler(eventBus: Bus) : ScoreboardCommentHandler(eventBus) {

    lateinit var headline: String
    lateinit var messages: List<InRunningMessageModel>
}
