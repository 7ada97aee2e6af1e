package com.evdavio.apiclient.data.services.account

import com.evdavio.apiclient.data.models.account.BalanceWithStatusModel
import com.evdavio.apiclient.data.models.account.TranslationsModel
import com.evdavio.apiclient.data.models.account.details.AccountDetailsResponseModel
import com.evdavio.apiclient.data.models.account.kyc.OccupationAndSalaryStatusModel
import com.evdavio.apiclient.data.models.account.kyc.OccupationsPageModel
import com.evdavio.apiclient.data.models.account.settings.AccountSettingsResponseModel
import com.evdavio.core.api.models.StatusBaseModel
import com.evdavio.pgate.data.models.PushGatewayAccountModel
import occupationoptions.OccupationOption
import presenters.factory.NotificationPreferencesSaveAction
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit service of the app's REST API for the customer's account; it is built by the app's DI
 * and handed to the repositories that hold it.
 */
interface AccountApiService {

    /** The customer's occupation and salary, and whether the identity check still needs them. */
    @GET("account/kyc/occupation-and-salary")
    suspend fun getOccupationAndSalary(): Response<OccupationAndSalaryStatusModel>

    /** The occupations whose name holds [query], page [page] of them (the first is 0). */
    @GET("account/kyc/occupations")
    suspend fun searchOccupations(@Query("query") query: String, @Query("page") page: Int): Response<OccupationsPageModel>

    /** The occupations and salary bands the occupation-and-salary step offers. */
    @GET("account/kyc/occupation-and-salary/options")
    suspend fun getOccupationSalaryOptions(): Response<OccupationOption>

    /** Saves the customer's occupation (occupationId) and yearly salary (salary, as typed); refused (400) for a value the server does not take. */
    @POST("account/kyc/occupation-and-salary")
    suspend fun saveOccupationAndSalary(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<OccupationAndSalaryStatusModel>

    /** The outcome of an identity-document check: accountId, workflowExecutionId, success and errorCode. */
    @POST("account/kyc/identity-check")
    suspend fun postIdentityCheckResult(@Body result: Map<String, @JvmSuppressWildcards Any>): Response<Void>

    /** Who the customer is: name, username, contact details and account number. */
    @GET("account/details")
    suspend fun getAccountDetails(): Response<AccountDetailsResponseModel>

    /** The customer's cash and promotional balances. */
    @GET("account/balance")
    suspend fun getBalance(): Response<BalanceWithStatusModel>

    /** The identity checks (KYC strategies) the account still has open, in the account push's form. */
    @GET("account/kyc/strategies")
    suspend fun getKycStrategies(): Response<PushGatewayAccountModel>

    /** The customer has done the identity check [id]; it leaves the open ones. */
    @POST("account/kyc/strategies/{id}")
    suspend fun submitKycStrategy(@Path("id") id: String): Response<StatusBaseModel>

    /** The texts of the account verification screens, by key code. */
    @GET("account/kyc/translations")
    suspend fun getKycTranslations(): Response<TranslationsModel>

    /** The customer's settings: the notification channels and the odds format. */
    @GET("account/settings")
    suspend fun getSettings(): Response<AccountSettingsResponseModel>

    /** Saves the customer's settings; refused (400) for a value the server does not take. */
    @POST("account/settings")
    suspend fun saveSettings(@Body settings: NotificationPreferencesSaveAction.Choice): Response<StatusBaseModel>
}
