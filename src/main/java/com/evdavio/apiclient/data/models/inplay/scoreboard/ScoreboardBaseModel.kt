package com.evdavio.apiclient.data.models.inplay.scoreboard

/** An event's scoreboard, of whichever sport. */
open class ScoreboardBaseModel
