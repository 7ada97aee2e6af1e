package com.evdavio.feature.betbuilderfixtures.domain.models

/** A World Cup leaderboard's data as one whole, as it is handed to a [leaderboard.LeaderboardEmitter.Handler]. */
class LeaderboardFullDataModel
