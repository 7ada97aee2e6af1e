package com.evdavio.pgate.data.models.worldcup

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** A pushed leaderboard update; the leaderboard screen reloads on it and reads none of its fields. */
@JsonIgnoreProperties(ignoreUnknown = true)
class PGLeaderModel
