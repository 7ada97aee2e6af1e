package com.evdavio.apiclient.data.services.account

import com.evdavio.apiclient.data.models.account.authweb.PreAuthRequestModel
import com.evdavio.apiclient.data.models.account.authweb.PreLoginWebResponseModel
import com.evdavio.apiclient.data.models.account.authweb.PreSignUpWebResponseModel
import com.evdavio.apiclient.data.models.account.authweb.ResultSignUpOauthModel
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.feature.auth.domain.data.models.UserDataModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Web login and sign-up through the identity provider. A pre-login or pre-sign-up call gives the
 * provider's page to open and the anti-forgery state id; the provider then sends the customer back
 * with that state and a code, which gives the sign-up's identity.
 */
interface AuthenticationOauthApiService {

    @POST("authentication/oauth/pre-login")
    fun preLogin(@Body request: PreAuthRequestModel): Single<Response<PreLoginWebResponseModel>>

    @POST("authentication/oauth/pre-signup")
    fun preSignup(@Body request: PreAuthRequestModel): Single<Response<PreSignUpWebResponseModel>>

    @GET("authentication/oauth/sign-up/result")
    fun signUpResult(@Query("code") code: String, @Query("state") state: String): Single<Response<ResultSignUpOauthModel>>

    /** The login form's sign-in with the customer's username and password. */
    @POST("authentication/login")
    fun login(@Body user: UserDataModel): Single<Response<StatusBaseModel>>
}
