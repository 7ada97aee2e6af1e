package com.evdavio.feature.cashier.domain.data.api

import app.model.CashierItem
import com.evdavio.feature.cashier.domain.data.api.models.ConfigurationPaymentBaseUpdateModel
import com.evdavio.feature.cashier.domain.data.api.models.DepositModel
import com.evdavio.feature.cashier.domain.data.api.models.PaymentConfigurationUpdate
import com.evdavio.feature.cashier.domain.data.api.models.QuickDepositRequest
import com.evdavio.feature.cashier.domain.data.api.models.TransactionStatusModel
import com.evdavio.feature.cashier.domain.interactors.DepositInteractor
import io.reactivex.Single
import payments.PaymentModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** Retrofit service of the cashier's REST API, built by the app's DI and handed to the cashier's repositories and interactors. */
interface CashierApiService {

    /** Saves the customer's payment configuration; a refusal comes back as a status that is not a success. */
    @POST("cashier/payment-configuration")
    fun updatePaymentConfiguration(@Body update: PaymentConfigurationUpdate): Single<ConfigurationPaymentBaseUpdateModel>

    /** The status of the transaction that a payment provider's deep link names. */
    @GET("cashier/transactions/{id}")
    suspend fun transactionStatus(@Path("id") id: String): TransactionStatusModel

    /** Starts a deposit with the saved payment configuration. */
    @POST("cashier/deposits")
    fun deposit(@Body request: DepositInteractor.Request): Single<DepositModel>

    /** Deposits an amount with the saved payment method at once (no cashier page). */
    @POST("cashier/quick-deposits")
    suspend fun quickDeposit(@Body request: QuickDepositRequest): DepositModel

    /** The cashier's codes list: the providers whose codes the customer can get, each with its page. */
    @GET("cashier/codes")
    suspend fun codes(): List<CashierItem>

    /** The customer's saved payment methods. */
    @GET("cashier/payment-methods")
    suspend fun paymentMethods(): List<PaymentModel>

    /** Removes the saved payment method [id]. */
    @DELETE("cashier/payment-methods/{id}")
    suspend fun removePaymentMethod(@Path("id") id: String): Response<Unit>

    /** Saves the card [method] under its [id], with the card info it now has. */
    @PUT("cashier/payment-methods/{id}")
    suspend fun updatePaymentMethod(@Path("id") id: String, @Body method: PaymentModel): Response<Unit>
}
