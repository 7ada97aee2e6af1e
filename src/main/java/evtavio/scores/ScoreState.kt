package evtavio.scores

/** A placed bet's leg's "so far" score as the placed-bets screen shows it. */
data class ScoreState(
    val eventId: Long,
    val outcomeId: Long,
    val legHash: String,
    val scoreInfo: String,
    val scoreCurrent: Int,
    val scoreTarget: Int,
    val scoreResult: String,
)
