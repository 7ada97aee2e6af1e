package com.evdavio.apiclient.data.services.account

import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageArrayModel
import com.evdavio.apiclient.data.models.account.customerinbox.CustomerInboxMessageChangingStatus
import io.reactivex.Single
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service of the app's REST API, built by the app's DI and handed to the repositories that
 * hold it; the inbox list reads the messages and the message screen sends its read status through it.
 */
interface CustomerInboxLegacyApiService {
    @POST("account/inbox/messages/status")
    fun changeMessagesStatus(@Body status: CustomerInboxMessageChangingStatus): Call<Void>

    @GET("account/inbox/messages")
    fun getMessages(): Single<CustomerInboxMessageArrayModel>
}
