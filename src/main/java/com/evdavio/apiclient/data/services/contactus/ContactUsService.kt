package com.evdavio.apiclient.data.services.contactus

import com.evdavio.apiclient.data.models.contactus.ContactUsRequestModel
import com.evdavio.core.api.models.StatusBaseModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Call-back requests to customer service.
 */
interface ContactUsService {

    @POST("contact-us/callback")
    fun sendContactUs(@Body request: ContactUsRequestModel): Single<Response<StatusBaseModel>>

    /**
     * A call-back request raised as an Intercom ticket: who asks, their email, the time slot as the
     * subject ("09:00 - 10:30"), the number to call and the message. True when the ticket is open.
     */
    @FormUrlEncoded
    @POST("contact-us/intercom/callback")
    suspend fun postRequestCallback(
        @Field("username") username: String?,
        @Field("email") email: String?,
        @Field("subject") subject: String,
        @Field("mobile") mobile: String?,
        @Field("message") message: String?,
    ): Boolean
}
