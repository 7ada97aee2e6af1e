package com.evdavio.feature.cashier.domain.data.api

import com.evdavio.feature.cashier.domain.data.api.models.ConfigurationPaymentBaseUpdateModel
import com.evdavio.feature.cashier.domain.data.api.models.PaymentConfigurationUpdate
import com.evdavio.feature.cashier.domain.data.api.models.TransactionStatusModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** Retrofit service of the cashier's REST API, built by the app's DI and handed to the cashier's repositories and interactors. */
interface CashierApiService {

    /** Saves the customer's payment configuration; a refusal comes back as a status that is not a success. */
    @POST("cashier/payment-configuration")
    fun updatePaymentConfiguration(@Body update: PaymentConfigurationUpdate): Single<ConfigurationPaymentBaseUpdateModel>

    /** The status of the transaction that a payment provider's deep link names. */
    @GET("cashier/transactions/{id}")
    suspend fun transactionStatus(@Path("id") id: String): TransactionStatusModel
}
