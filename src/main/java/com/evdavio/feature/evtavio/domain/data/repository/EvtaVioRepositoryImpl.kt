/*
 * Implements the my-bets repository over the Retrofit service, making one request per method and
 * no caching. Each call is wrapped by safeApiCall into an Outcome, and map applies one of the
 * companion's mappers to the successful body, turning server models into domain models. Open,
 * settled and per-event lists share one page mapper, and lookup by id drops the paging. Cash-out
 * answers go through two overloads of mapCashoutResponse, chosen by the response type.
 */
package com.evdavio.feature.evtavio.domain.data.repository

import apiresult.map
import apiresult.safeApiCall
import app.evtavio.repository.EvtaVioApi
import com.evdavio.apiclient.data.models.evtavio.calculate.CashoutCalculateResponse
import com.evdavio.apiclient.data.models.evtavio.cashout.CashoutResponse
import com.evdavio.apiclient.data.models.evtavio.placedbets.BetsDataResponseModel
import com.evdavio.apiclient.data.models.evtavio.placedbets.EvtaVioResponseModel
import com.evdavio.apiclient.data.models.evtavio.scoreboard.ScoreboardDataResponse
import com.evdavio.feature.evtavio.domain.data.remote.EvtaVioApiService
import com.evdavio.feature.evtavio.domain.models.calculate.CalculatedResult
import com.evdavio.feature.evtavio.domain.models.cashout.CashedOutBetResult
import com.evdavio.feature.evtavio.domain.models.evtavio.BetsPageResult
import com.evdavio.feature.evtavio.domain.models.evtavio.PendingPayoutTranslation
import com.evdavio.feature.evtavio.domain.models.evtavio.PendingPayoutTranslationsMapModel
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import com.evdavio.feature.evtavio.domain.models.request.BetsParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutBetParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutCalculateParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutDelayedBetParams
import com.evdavio.feature.evtavio.domain.models.request.ScoreboardParams
import com.evdavio.feature.evtavio.domain.models.scoreboard.Scoreboard
import javax.inject.Inject
import result.Failure
import result.Outcome

/** My-bets' data: each call goes to [api] once, and its answer is mapped to the domain's models. */
class EvtaVioRepositoryImpl @Inject constructor(private val api: EvtaVioApiService) : EvtaVioApi {

    /**
     * The service answers with a CashoutCalculateResponse, so the overload building a
     * CalculatedResult is the one used.
     */
    override suspend fun calculateCashout(calculate: CashoutCalculateParams): Outcome<CalculatedResult, Failure> =
        safeApiCall { api.calculateCashout(calculate) }.map(::mapCashoutResponse)

    /**
     * Here the CashoutResponse overload is used, so the delay survives only when cashedOut is
     * false.
     */
    override suspend fun requestCashout(accountDetailsId: String, calculate: CashoutBetParams): Outcome<CashedOutBetResult, Failure> =
        safeApiCall { api.requestCashout(accountDetailsId, calculate) }.map(::mapCashoutResponse)

    /**
     * This confirmation maps like requestCashout: an answer that is still not cashed out comes
     * back with its delay, and the view model marks the bet awaiting again.
     */
    override suspend fun requestDelayedCashout(delayedCashout: CashoutDelayedBetParams): Outcome<CashedOutBetResult, Failure> =
        safeApiCall { api.requestDelayedCashout(delayedCashout) }.map(::mapCashoutResponse)

    /**
     * Only the bets list is returned; the nextPage of the answer is discarded.
     */
    override suspend fun getBetsById(betParams: BetsParams): Outcome<List<PlacedBet>, Failure> =
        safeApiCall { api.getBetsById(betParams) }.map(::mapPlacedBets)

    /**
     * The page number is passed through unchanged; the caller treats a null nextPage as the end of
     * the list.
     */
    override suspend fun getOpenBetsPaged(page: Int): Outcome<BetsPageResult, Failure> =
        safeApiCall { api.getOpenBets(page) }.map(::mapEvtaVioResponse)

    /**
     * mapResponse only delegates to mapEvtaVioResponse, so settled pages map exactly like open
     * ones.
     */
    override suspend fun getSettledBetsPaged(page: Int, isrp: Boolean): Outcome<BetsPageResult, Failure> =
        safeApiCall { api.getSettledBets(page, isrp) }.map(::mapResponse)

    /**
     * Although this asks for a single event, the answer still goes through the page mapper, and
     * its nextPage is copied too.
     */
    override suspend fun getOpenBetsForEvent(eventId: Long): Outcome<BetsPageResult, Failure> =
        safeApiCall { api.getOpenBetsForEvent(eventId) }.map(::mapEvtaVioResponse)

    /**
     * The whole key-to-text map is carried over unchanged.
     */
    override suspend fun getPendingPayoutTranslations(): Outcome<PendingPayoutTranslation, Failure> =
        safeApiCall { api.getPendingPayoutTranslations() }.map(::mapPendingPayoutTranslations)

    /**
     * Each scoreboard keeps only the event id and the two side scores, and any other field of the
     * answer is dropped.
     */
    override suspend fun getScoreboardData(scoreboardParams: ScoreboardParams): Outcome<List<Scoreboard>, Failure> =
        safeApiCall { api.getScoreboards(scoreboardParams) }.map(::b)

    companion object {
        /** The bets of a page, in the server's order. */
        @JvmStatic
        fun mapBetsData(data: BetsDataResponseModel): BetsPageResult =
            BetsPageResult(data.bets.map { bet ->
                PlacedBet(bet.id, bet.eventId, bet.title, bet.odds, bet.result, bet.cashoutValue,
                    bet.legs.map { PlacedBet.Leg(it.outcome, it.market, it.event) })
            }, data.nextPage)

        /** A page of open bets; an answer without data is an empty last page. */
        @JvmStatic
        fun mapEvtaVioResponse(response: EvtaVioResponseModel): BetsPageResult =
            mapBetsData(response.data ?: BetsDataResponseModel())

        /** A page of settled bets, read as the open ones are. */
        @JvmStatic
        fun mapResponse(response: EvtaVioResponseModel): BetsPageResult = mapEvtaVioResponse(response)

        /** The bets asked for by id, without the paging. */
        @JvmStatic
        fun mapPlacedBets(response: EvtaVioResponseModel): List<PlacedBet> = mapEvtaVioResponse(response).bets

        // Copies the bet id and the value unchanged, with no rounding or change of scale on the
        // BigDecimal.
        @JvmStatic
        fun mapCashoutResponse(response: CashoutCalculateResponse): CalculatedResult =
            CalculatedResult(response.betId, response.value)

        /** A delay is kept only while the bet is not cashed out yet. */
        @JvmStatic
        fun mapCashoutResponse(response: CashoutResponse): CashedOutBetResult =
            CashedOutBetResult(response.betId, response.cashedOut, if (response.cashedOut) null else response.delay)

        // A model built without texts holds an empty map by default, and that empty map is then
        // carried over.
        @JvmStatic
        fun mapPendingPayoutTranslations(model: PendingPayoutTranslationsMapModel): PendingPayoutTranslation =
            PendingPayoutTranslation(model.result)

        /** The scoreboards, one per event, in the server's order. */
        @JvmStatic
        fun b(response: ScoreboardDataResponse): List<Scoreboard> =
            response.scoreboards.map { Scoreboard(it.eventId, it.home, it.away) }
    }
}
