package com.evdavio.apiclient.data.services.account

import com.evdavio.apiclient.data.models.account.CoolOffLimitsRequest
import com.evdavio.apiclient.data.models.account.CoolOffPendingLimitsResponse
import com.evdavio.core.api.models.StatusBaseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Regulatory limits of one feature (deposit, loss, stake...): the pending ones and their
 * confirmation after the cooling-off period.
 */
interface DrateTraApiService {

    @GET("account/limits/{apiFeature}/pending")
    suspend fun getPendingLimitsV2(@Path("apiFeature") apiFeature: String): Response<CoolOffPendingLimitsResponse>

    @POST("account/limits/{apiFeature}/pending/confirm")
    suspend fun confirmCoolOffLimit(
        @Path("apiFeature") apiFeature: String,
        @Body request: CoolOffLimitsRequest,
    ): Response<StatusBaseModel>
}
