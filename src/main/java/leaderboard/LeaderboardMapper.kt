package leaderboard

import com.evdavio.apiclient.data.services.worldcup.LeaderboardApiService

/** The leaderboard's mapper, over the leaderboard service; the leaderboard module builds it and nothing calls a member yet. */
class LeaderboardMapper(private val api: LeaderboardApiService)
