package com.evdavio.apiclient.data.services.account

import com.evdavio.apiclient.data.models.account.LoginCodeModel
import com.evdavio.core.api.models.StatusBaseModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit service of the app's REST API: the login's steps. */
interface LoginApiService {

    /** The login's second step: the code sent to the customer, checked for the first step's token. */
    @POST("authentication/login/code")
    fun verifyCode(@Body request: LoginCodeModel): Single<Response<StatusBaseModel>>
}
