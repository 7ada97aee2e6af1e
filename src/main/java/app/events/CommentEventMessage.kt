package app.events

import com.evdavio.apiclient.data.models.common.ScoreboardCommentModel

/** A scoreboard comment, posted on the app bus. */
class CommentEventMessage(val comment: ScoreboardCommentModel)
