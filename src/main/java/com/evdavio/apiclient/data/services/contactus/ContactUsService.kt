package com.evdavio.apiclient.data.services.contactus

import com.evdavio.apiclient.data.models.contactus.ContactUsRequestModel
import com.evdavio.core.api.models.StatusBaseModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Call-back requests to customer service.
 */
interface ContactUsService {

    @POST("contact-us/callback")
    fun sendContactUs(@Body request: ContactUsRequestModel): Single<Response<StatusBaseModel>>
}
