package com.evdavio.feature.evtavio.domain.models.request

/** Which events' scoreboards to fetch. */
class ScoreboardParams
