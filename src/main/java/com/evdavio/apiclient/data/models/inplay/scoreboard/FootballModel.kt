package com.evdavio.apiclient.data.models.inplay.scoreboard

/** A football event's scoreboard: the period shown ("PENS" in a shoot-out), the score and the shoot-out. */
class FootballModel(
    val periodDescription: String = "",
    val scoreOpponentA: Int = 0,
    val scoreOpponentB: Int = 0,
    val penaltyShootout: FootballPenaltyShootOutModel? = null,
) : ScoreboardBaseModel()
