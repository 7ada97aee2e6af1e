package com.evdavio.apiclient.data.services.offers

import com.evdavio.apiclient.data.models.offers.OffersListModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Retrofit service of the app's REST API for the customer's offers. */
interface OffersApiService {

    /** The customer's offers. */
    @GET("offers")
    suspend fun offers(): Response<OffersListModel>

    /** Opts the customer in to offer [id]: the offers as they are now, or a refusal that says why. */
    @POST("offers/{id}/opt-in")
    suspend fun optIn(@Path("id") id: String): Response<OffersListModel>
}
