/*
 * Declares the betslip's endpoints for Retrofit in two call styles: RxJava Singles that callers
 * subscribe to, and one suspend function for bet placement that runs in a coroutine. Most results
 * come wrapped in Response, so a caller can read the HTTP status and error body before it reads
 * the model.
 */
package com.evdavio.apiclient.data.services.jalvedor

import app.jalvedor.JalvedorInfo
import com.evdavio.apiclient.data.models.jalvedor.JalvedorTranslation
import com.evdavio.apiclient.data.models.jalvedor.placebets.PlaceBetsRequestModel
import com.evdavio.apiclient.data.models.jalvedor.placebets.PlaceBetsResponseModel
import com.evdavio.apiclient.data.models.jalvedor.recovery.JalvedorRecoveryModel
import com.evdavio.apiclient.data.models.jalvedor.recovery.JalvedorRecoveryRequestModel
import com.evdavio.feature.jalvedor.domain.data.models.MultiplicationFactorModel
import com.evdavio.feature.jalvedor.domain.usecases.GetMultiplicationFactorUseCase
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The betslip's REST endpoints: accept-changes texts, bet placement, betslip recovery and the
 * multiplication factor.
 */
interface JalvedorApiServices {

    @get:GET("jalvedor/translations/accept-price-changes/info")
    val jalvedorAcceptPriceChangesInfo: Single<Response<JalvedorTranslation>>

    @get:GET("jalvedor/translations/accept-price-changes/setting")
    val acceptPriceChangesSettingTranslation: Single<Response<JalvedorTranslation>>

    @get:GET("jalvedor/translations/accept-line-changes/info")
    val jalvedorAcceptLineChangesInfo: Single<Response<JalvedorTranslation>>

    @get:GET("jalvedor/translations/accept-line-changes/setting")
    val acceptLineChangesSettingTranslation: Single<Response<JalvedorTranslation>>

    @POST("jalvedor/recover")
    fun recover(@Body request: JalvedorRecoveryRequestModel): Single<Response<JalvedorRecoveryModel>>

    /**
     * Suspends until the reply arrives. A non-2xx status does not throw here; it comes back inside
     * the Response.
     */
    @POST("jalvedor/bets")
    suspend fun placeBets(@Body request: PlaceBetsRequestModel): Response<PlaceBetsResponseModel>

    /**
     * Unlike the other endpoints, the body is not wrapped in Response, so a non-2xx reply reaches
     * the subscriber as an error.
     */
    @POST("jalvedor/multiplication-factor")
    fun multiplicationFactor(@Body request: GetMultiplicationFactorUseCase.MultiplicationFactorRequest): Single<MultiplicationFactorModel>

    @get:GET("jalvedor/info")
    val jalvedorInfo: Single<Response<JalvedorInfo>>
}
