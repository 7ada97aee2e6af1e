package com.evdavio.apiclient.data.services.account

import com.evdavio.apiclient.data.models.account.SowGetResultModel
import com.evdavio.apiclient.data.models.account.SowPostModel
import com.evdavio.core.api.models.StatusBaseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The source-of-wealth questionnaire of the app's REST API: its form and the customer's answers. */
interface SowApiService {
    @GET("account/source-of-wealth")
    suspend fun getSow(): Response<SowGetResultModel>

    @POST("account/source-of-wealth")
    suspend fun postSow(@Body answers: SowPostModel): Response<StatusBaseModel>
}
