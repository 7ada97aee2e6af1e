package com.evdavio.feature.evtavio.domain.models.scoreboard

/** An event's scoreboard as my-bets shows it. */
class Scoreboard
