package com.evdavio.feature.evtavio.domain.models.scoreboard

/** An event's scoreboard as my-bets shows it: each side's score. */
data class Scoreboard(val eventId: Long, val home: String?, val away: String?)
