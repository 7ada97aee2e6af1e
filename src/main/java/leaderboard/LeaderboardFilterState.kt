package leaderboard

/** The leaderboard's filter: the tag of the filter option picked last (null before any pick). */
class LeaderboardFilterState {
    var selectedTag: String? = null
}
