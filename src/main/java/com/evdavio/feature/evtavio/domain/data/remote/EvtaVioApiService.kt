/*
 * Declares the Retrofit suspend endpoints for the user's placed bets, their cash-out and the
 * scoreboards of their events. Each call returns the raw Retrofit Response around the server's
 * model, and the repository unwraps it with safeApiCall. Open and settled lists are paged by a
 * page number. Cash-out takes up to three calls: calculate a value, request the cash-out with that
 * value, and confirm a delayed one by bet id.
 */
package com.evdavio.feature.evtavio.domain.data.remote

import com.evdavio.apiclient.data.models.evtavio.calculate.CashoutCalculateResponse
import com.evdavio.apiclient.data.models.evtavio.cashout.CashoutResponse
import com.evdavio.apiclient.data.models.evtavio.placedbets.EvtaVioResponseModel
import com.evdavio.apiclient.data.models.evtavio.scoreboard.ScoreboardDataResponse
import com.evdavio.feature.evtavio.domain.models.evtavio.PendingPayoutTranslationsMapModel
import com.evdavio.feature.evtavio.domain.models.request.BetsParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutBetParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutCalculateParams
import com.evdavio.feature.evtavio.domain.models.request.CashoutDelayedBetParams
import com.evdavio.feature.evtavio.domain.models.request.ScoreboardParams
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** My-bets' REST endpoints: the user's placed bets, their cash-out, and the scores of their events. */
interface EvtaVioApiService {

    /**
     * The page number goes out as the "page" query parameter; the view model asks from 0 upward,
     * one page per call.
     */
    @GET("evtavio/bets/open")
    suspend fun getOpenBets(@Query("page") page: Int): Response<EvtaVioResponseModel>

    /**
     * isrp is sent as a second query flag next to the page number and is passed on unchanged.
     */
    @GET("evtavio/bets/settled")
    suspend fun getSettledBets(@Query("page") page: Int, @Query("isrp") isrp: Boolean): Response<EvtaVioResponseModel>

    /**
     * The event id is put into the path, and no page parameter is sent.
     */
    @GET("evtavio/bets/open/events/{eventId}")
    suspend fun getOpenBetsForEvent(@Path("eventId") eventId: Long): Response<EvtaVioResponseModel>

    /**
     * The ids to fetch travel in the JSON body of a POST, not in the query.
     */
    @POST("evtavio/bets")
    suspend fun getBetsById(@Body params: BetsParams): Response<EvtaVioResponseModel>

    @POST("evtavio/cashout/calculate")
    suspend fun calculateCashout(@Body params: CashoutCalculateParams): Response<CashoutCalculateResponse>

    /**
     * The account id goes as the "accountDetailsId" header, apart from the body that holds the bet
     * id and the offered value.
     */
    @POST("evtavio/cashout")
    suspend fun requestCashout(
        @Header("accountDetailsId") accountDetailsId: String,
        @Body params: CashoutBetParams,
    ): Response<CashoutResponse>

    /**
     * Only the bet id is sent, and the answer has the same model as requestCashout.
     */
    @POST("evtavio/cashout/delayed")
    suspend fun requestDelayedCashout(@Body params: CashoutDelayedBetParams): Response<CashoutResponse>

    @GET("evtavio/translations/pending-payout")
    suspend fun getPendingPayoutTranslations(): Response<PendingPayoutTranslationsMapModel>

    /**
     * The event ids whose scoreboards are wanted go in the JSON body.
     */
    @POST("evtavio/scoreboards")
    suspend fun getScoreboards(@Body params: ScoreboardParams): Response<ScoreboardDataResponse>
}
