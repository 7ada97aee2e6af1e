package leaderboard

import io.reactivex.Scheduler

/** The leaderboard's parts in one, with the scheduler they run on; the leaderboard module builds it and nothing calls a member yet. */
class CompositeLeaderboard(
    private val scheduler: Scheduler,
    private val cache: LeaderboardCache,
    private val source: LeaderboardSource,
    private val store: LeaderboardStore,
    private val remote: LeaderboardRemote,
)
