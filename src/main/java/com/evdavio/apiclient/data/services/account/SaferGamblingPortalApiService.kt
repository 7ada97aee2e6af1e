/*
 * The outer interface declares no endpoints of its own; it only groups five nested Retrofit
 * interfaces. ObreVo and Limits use only suspend calls that return a Response. RealityCheck mixes
 * a suspend read with an RxJava update, and SelfExclusion and StakeLimits use only RxJava Singles.
 * Loss limits live in Limits and stake limits in StakeLimits, though both sit under the same
 * account/limits path.
 */
package com.evdavio.apiclient.data.services.account

import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireRequestModel
import com.evdavio.apiclient.data.models.account.limithistory.LimitHistoryResponse
import com.evdavio.apiclient.data.models.account.obbevik.StakeObbeVikResponse
import com.evdavio.apiclient.data.models.account.obbevik.StakeObbeVikSaveResponse
import com.evdavio.apiclient.data.models.account.kyc.QuestionnaireResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalResponseModel
import com.evdavio.apiclient.data.models.account.sgp.PortalSupportCards
import com.evdavio.apiclient.data.models.account.sgp.PortalTranslationsStatus
import limitsdata.ObbeVikRequest
import limitsdata.ObbeVikSaveResult
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.RemoveLimitsRequest
import com.evdavio.feature.obrevo.domain.interactors.StakeAndObbeVikInteractor.SetLimitsRequest
import io.reactivex.Single
import com.evdavio.core.api.models.StatusBaseModel
import pagedata.SelfExclusionPageData
import com.evdavio.apiclient.data.models.account.CheckPasswordResponseModel
import com.evdavio.apiclient.data.models.account.RealityCheckRequest
import com.evdavio.apiclient.data.models.account.RealityCheckWithStatus
import selfexclusion.SelfExclusionRequest
import limitsdata.ObbeVikScreenState
import portal.TimeoutContent
import portal.TimeoutCredentials
import portal.TimeoutStatus
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The safer-gambling portal. Each tool's endpoints are a service of their own.
 */
interface SaferGamblingPortalApiService {

    /**
     * The portal's own screens: the landing page, its texts, the questionnaire, the support cards
     * and the time-out. Each is a suspend call that returns a Response, so callers check
     * isSuccessful before reading the body.
     */
    interface ObreVo {
        @GET("account/safer-gambling/portal")
        suspend fun getPortal(): Response<PortalResponseModel>

        @GET("account/safer-gambling/translations")
        suspend fun getTranslations(): Response<PortalTranslationsStatus>

        @GET("account/safer-gambling/questionnaire")
        suspend fun getQuestionnaire(): Response<QuestionnaireResponseModel>

        /**
         * The post answers with the same model as getQuestionnaire, so the screen can be redrawn
         * straight from the reply.
         */
        @POST("account/safer-gambling/questionnaire")
        suspend fun postQuestionnaire(@Body request: QuestionnaireRequestModel): Response<QuestionnaireResponseModel>

        @GET("account/safer-gambling/support")
        suspend fun getSupportCards(): Response<PortalSupportCards>

        @GET("account/safer-gambling/time-out")
        suspend fun getTimeout(): Response<TimeoutContent>

        /**
         * Sends the TimeoutCredentials as the JSON body, and reads the result of the time-out from
         * the TimeoutStatus body.
         */
        @POST("account/safer-gambling/time-out")
        suspend fun postTimeout(@Body credentials: TimeoutCredentials): Response<TimeoutStatus>
    }

    /**
     * Loss limits use the ObbeVik request, result and screen-state types, and the history is
     * chosen by the type path segment.
     */
    interface Limits {
        @GET("account/limits/loss")
        suspend fun getLossLimits(): Response<ObbeVikScreenState>

        @POST("account/limits/loss")
        suspend fun saveLossLimit(@Body request: ObbeVikRequest): Response<ObbeVikSaveResult>

        /** The changes made to the loss or stake limits, newest first. */
        @GET("account/limits/history/{type}")
        suspend fun getLimitHistory(@Path("type") type: String): Response<LimitHistoryResponse>
    }

    /** The reality check: how often the app reminds the customer how long they have played, and the choices offered. */
    interface RealityCheck {
        /**
         * This read is a suspend call, but the update below is a Single, so the update sends
         * nothing until it is subscribed.
         */
        @GET("account/safer-gambling/reality-check")
        suspend fun getRealityCheck(): Response<RealityCheckWithStatus>

        @POST("account/safer-gambling/reality-check")
        fun updateRealityCheck(@Body request: RealityCheckRequest): Single<Response<StatusBaseModel>>
    }

    /** The self-exclusion page and its submit. */
    interface SelfExclusion {
        @GET("account/safer-gambling/self-exclusion")
        fun getSelfExclusion(): Single<Response<SelfExclusionPageData>>

        @POST("account/safer-gambling/self-exclusion")
        fun postSelfExclusion(@Body request: SelfExclusionRequest): Single<Response<StatusBaseModel>>

        /**
         * The body is a plain string map whose keys are not fixed by this interface.
         */
        @POST("account/safer-gambling/self-exclusion/password")
        fun checkPassword(@Body request: Map<String, String>): Single<Response<CheckPasswordResponseModel>>
    }

    /** The stake limits: each type with its periods and the limits in force; set one, remove some. */
    interface StakeLimits {
        /**
         * Returns the body with no Response wrapper, so with Retrofit's RxJava adapter a non-2xx
         * answer reaches the subscriber as an HttpException error.
         */
        @GET("account/limits/stake")
        fun getLimits(@Query("accountId") accountId: String): Single<StakeObbeVikResponse>

        /**
         * Setting a limit and removing limits both answer with StakeObbeVikSaveResponse wrapped in
         * a Response, so a refused request arrives as a value, not as an error.
         */
        @POST("account/limits/stake")
        fun setLimit(@Body request: SetLimitsRequest): Single<Response<StakeObbeVikSaveResponse>>

        @POST("account/limits/stake/remove")
        fun removeLimits(@Body request: RemoveLimitsRequest): Single<Response<StakeObbeVikSaveResponse>>
    }
}
