package com.evdavio.apiclient.data.models.inplay.scoreboard

/** A football event's penalty shoot-out. */
class FootballPenaltyShootOutModel
