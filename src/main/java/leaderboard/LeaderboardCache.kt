package leaderboard

import com.evdavio.apiclient.data.services.worldcup.LeaderboardApiService

/** The leaderboard's cache, over the leaderboard service; the leaderboard module builds it and nothing calls a member yet. */
class LeaderboardCache(private val api: LeaderboardApiService)
