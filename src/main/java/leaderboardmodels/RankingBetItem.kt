package leaderboardmodels

import java.util.Date

/** A ranking's bet as a row: isFirst for the leader's bets, isLast on the ranking's final bet. */
data class RankingBetItem(
    val betPlacementTime: Date,
    val eventStartTime: Date,
    val marketDescription: String,
    val legDescriptions: List<String>,
    val eventDescription: String,
    val numberOfAccounts: Int,
    val isFirst: Boolean,
    val isLast: Boolean,
    val inRunningOnly: Boolean,
    val inRunning: Boolean,
)
