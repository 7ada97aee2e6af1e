/*
 * A Retrofit interface whose every call returns an RxJava Single of the raw Retrofit Response, so
 * callers read the HTTP status and the body themselves. Nothing is sent until the Single is
 * subscribed. The registration-data calls take the registration id in the path, and the two verify
 * calls post form fields.
 */
package com.evdavio.apiclient.data.services.account

import com.evdavio.apiclient.data.models.account.RegistrationTranslationsModel
import com.evdavio.apiclient.data.models.account.stepwizard.RegistrationDataStatusModel
import com.evdavio.core.api.models.StatusBaseModel
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Registration: the data of a registration in progress, the password-rule texts, and whether a
 * phone number or user name may still be taken.
 */
interface RegistrationApiService {

    /**
     * registrationId fills the path segment, and withTerms is sent as a query flag on each call.
     */
    @GET("account/registration/{registrationId}")
    fun getRegistrationData(
        @Path("registrationId") registrationId: String?,
        @Query("withTerms") withTerms: Boolean,
    ): Single<Response<RegistrationDataStatusModel>>

    /**
     * Takes the same arguments and gives the same answer model as getRegistrationData; only the
     * path differs, by its v2 segment.
     */
    @GET("account/registration/v2/{registrationId}")
    fun getUpdatedRegistrationData(
        @Path("registrationId") registrationId: String?,
        @Query("withTerms") withTerms: Boolean,
    ): Single<Response<RegistrationDataStatusModel>>

    /**
     * Takes no arguments, so the texts are the same for every registration.
     */
    @GET("account/registration/translations/password")
    fun getPasswordValidationErrorMessageTranslations(): Single<Response<RegistrationTranslationsModel>>

    /**
     * FormUrlEncoded sends phoneNumber as a form field rather than JSON.
     */
    @FormUrlEncoded
    @POST("account/registration/verify/phone")
    fun postVerifyPhoneNumber(@Field("phoneNumber") phoneNumber: String?): Single<Response<StatusBaseModel>>

    /**
     * The same form post as the phone check, with the single field username.
     */
    @FormUrlEncoded
    @POST("account/registration/verify/username")
    fun postVerifyUsername(@Field("username") username: String?): Single<Response<StatusBaseModel>>
}
