package com.evdavio.apiclient.data.services.account

import com.evdavio.apiclient.data.models.account.LogoutModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service of the app's REST API: the session's endpoints. It is built by the app's DI and
 * handed to the repositories and use cases that hold it.
 */
interface AuthApiService {

    /** Ends the signed-in session on the server. */
    @POST("account/logout")
    fun logout(): Single<Response<LogoutModel>>

    /** The stake amounts offered to [customerId] (empty when signed out). */
    @GET("account/personal-stakes")
    fun getPersonalStakes(@Query("customerId") customerId: String): Single<List<Double>>
}
