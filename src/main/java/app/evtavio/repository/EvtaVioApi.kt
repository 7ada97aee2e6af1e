/*
 * Declares the suspend operations for bets: calculating and requesting cashouts, loading open and
 * settled bets page by page, looking up bets by id or event, and fetching pending payout
 * translations and scoreboards. Every method returns an Outcome holding either a result model or a
 * Failure, so callers branch on that value. Because all members are suspend functions, they must
 * be called from a coroutine.
 */
package app.evtavio.repository

import com.evdavio.feature.evtavio.domain.models.calculate.CalculatedResult
import com.evdavio.feature.evtavio.domain.models.cashout.CashedOutBetResult
import com.evdavio.feature.evtavio.domain.models.evtavio.BetsPageResult
import com.evdavio.feature.evtavio.domain.models.evtavio.PendingPayoutTranslation
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import com.evdavio.feature.evtavio.domain.models.request.BetsParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutBetParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutCalculateParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutDelayedBetParams
import com.evdavio.feature.evtavio.domain.models.request.ScoreboardParams
import com.evdavio.feature.evtavio.domain.models.scoreboard.Scoreboard
import result.Failure
import result.Outcome

interface EvtaVioApi {
    /**
     * Returns a CalculatedResult for the given params; the interface does not require this call
     * before requestCashout.
     */
    suspend fun calculateCashout(
        calculate: CashoutCalculateParams
    ): Outcome<CalculatedResult, Failure>

    /**
     * The account details id travels as a separate string, outside the bet params.
     */
    suspend fun requestCashout(
        accountDetailsId: String,
        calculate: CashoutBetParams
    ): Outcome<CashedOutBetResult, Failure>

    /**
     * Takes a single params object but returns the same CashedOutBetResult type as requestCashout.
     */
    suspend fun requestDelayedCashout(
        delayedCashout: CashoutDelayedBetParams
    ): Outcome<CashedOutBetResult, Failure>

    /**
     * Returns a plain list, not a page result.
     */
    suspend fun getBetsById(betParams: BetsParams): Outcome<List<PlacedBet>, Failure>

    suspend fun getOpenBetsPaged(page: Int): Outcome<BetsPageResult, Failure>
    /**
     * The isrp flag goes to the implementation as given, next to the page number.
     */
    suspend fun getSettledBetsPaged(
        page: Int,
        isrp: Boolean
    ): Outcome<BetsPageResult, Failure>

    /**
     * Takes no page number but still returns a BetsPageResult.
     */
    suspend fun getOpenBetsForEvent(eventId: Long): Outcome<BetsPageResult, Failure>

    suspend fun getPendingPayoutTranslations(): Outcome<PendingPayoutTranslation, Failure>
    /**
     * The params yield a list of Scoreboard entries, not a single one.
     */
    suspend fun getScoreboardData(
        scoreboardParams: ScoreboardParams
    ): Outcome<List<Scoreboard>, Failure>
}
