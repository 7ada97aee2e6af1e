package events

/** A click on a leaderboard: the board's [leaderboardId], what was clicked ([type]), the [sessionId] and the sender's [flags]. */
class LeaderboardEvent(
    val leaderboardId: String,
    val type: LeaderboardEventType,
    val sessionId: String,
    val flags: Int,
) {
    enum class LeaderboardEventType { BOARDKEY }
}
