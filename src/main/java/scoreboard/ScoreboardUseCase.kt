package scoreboard

import app.evtavio.repository.EvtaVioApi
import betsdata.GetBetsByIdUseCase
import betsdata.ScoreboardDataUseCase

/**
 * The placed bets' scoreboards: the bets' [repository] and use cases, [subscribeBets] (bet ids, event ids) to
 * follow them on the push gateway and [subscribeComments] (topics) for the scoreboard comments, as
 * di/providers3/BetsScoreboardFactory builds it. No built code reads it yet.
 */
class ScoreboardUseCase(
    val repository: EvtaVioApi,
    val getBetsById: GetBetsByIdUseCase,
    val scoreboardData: ScoreboardDataUseCase,
    val subscribeBets: (List<String>, List<String>) -> Any?,
    val subscribeComments: (Any?) -> Any?,
)
