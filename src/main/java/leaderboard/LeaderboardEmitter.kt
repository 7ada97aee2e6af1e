package leaderboard

import com.evdavio.feature.betbuilderfixtures.domain.models.LeaderboardFullDataModel

/** Hands out a leaderboard's full data; a [Handler] takes each one (null: none). */
interface LeaderboardEmitter {
    fun interface Handler {
        fun accept(leaderboard: LeaderboardFullDataModel?)
    }
}
