package com.evdavio.signup.data.api.services

import app.signup.ui.ConsentItem
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import signupform.CountryOption

/** The new sign-up journey's calls. */
interface SignUpApiService {
    /** The form to fill, step by step. */
    @GET("signup/form")
    suspend fun form(): Response<SignUpFormDto>

    /** Opens the account with every field's value by field id; the answer lists what the server refused. */
    @POST("signup")
    suspend fun signUp(@Body request: SignUpRequest): Response<SignUpResultDto>

    /** The addresses of a country that match what the customer typed (the address finder). */
    @GET("signup/addresses")
    suspend fun findAddresses(
        @Query("registrationId") registrationId: String,
        @Query("country") countryIso: String,
        @Query("query") query: String,
    ): Response<List<AddressDto>>
}

/** A found address: its first line, the rest of it, and its values by form field id. */
data class AddressDto(val title: String = "", val subtitle: String = "", val fields: Map<String, String> = emptyMap())

data class SignUpFormDto(val submitText: String = "", val sections: List<SectionDto> = emptyList(), val messages: SignUpMessagesDto? = null, val registrationId: String = "")

/** The texts of the banner shown when the account could not be opened; each absent one has the app's own. */
data class SignUpMessagesDto(val title: String? = null, val label: String? = null, val placeholder: String? = null, val errorText: String? = null)

data class SectionDto(val id: String = "", val title: String? = null, val subtitle: String? = null, val rows: List<List<FieldDto>> = emptyList())

/**
 * A field as the server describes it. [type]: text, email, password, number, masked, phone, dropdown,
 * radio, chips, consent, action, address, country, picker or composite (whose [parts] are texts).
 */
data class FieldDto(
    val id: String = "",
    val type: String = "text",
    val label: String? = null,
    val placeholder: String? = null,
    val value: String = "",
    val options: List<String> = emptyList(),
    val mask: String = "",
    val prefix: String? = null,
    val actionLabel: String = "",
    val title: String = "",
    val description: String? = null,
    val links: List<ConsentItem> = emptyList(),
    val allowMultiple: Boolean = false,
    val hint: String? = null,
    val country: CountryOption? = null,
    val regionLabel: String? = null,
    val parts: List<FieldDto> = emptyList(),
)

data class SignUpRequest(val values: Map<String, String>)

/** The refused fields' messages by field id; none when the account was opened. */
data class SignUpResultDto(val errors: Map<String, String> = emptyMap())
