package app.events

import com.evdavio.apiclient.data.models.inplay.scoreboard.ScoreboardBaseModel

/** A football event's new scoreboard, posted on the app bus. */
class FootballEventMessage(val scoreboard: ScoreboardBaseModel)
