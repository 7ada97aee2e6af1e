package com.evdavio.feature.accountselfclose.domain

import retrofit2.Response
import retrofit2.http.POST

/** The server's account self-close call: closes the signed-in customer's account. */
interface AccountSelfCloseApi {

    @POST("account/self-close")
    suspend fun selfClose(): Response<Unit>
}
