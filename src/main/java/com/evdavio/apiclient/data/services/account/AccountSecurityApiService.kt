package com.evdavio.apiclient.data.services.account

import com.evdavio.apiclient.data.models.account.ChangePasswordRequestModel
import com.evdavio.apiclient.data.models.account.settings.TotpSetupResponseModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit service of the app's REST API for the account's security; it is built by the app's DI
 * and handed to the repositories that hold it.
 */
interface AccountSecurityApiService {

    /** Changes the customer's password; refused (401) when the old password is not the customer's. */
    @POST("account/password")
    suspend fun changePassword(@Body request: ChangePasswordRequestModel): Response<Unit>

    /** The authenticator set-up: the key the customer copies into an authenticator app, and that app's page. */
    @GET("account/two-factor/totp")
    suspend fun getTotpSetup(): Response<TotpSetupResponseModel>
}
