package com.evdavio.apiclient.data.services.mytransactions

import app.usecases.FilterSettings
import app.usecases.NetDeposit
import app.usecases.ProfitAndLoss
import app.usecases.TransactionsEvent
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service of the app's REST API: the customer's payments and bets, summed over a period
 * (a filter's id is its number of days).
 */
interface MyTransactionsApiService {

    @GET("mytransactions/net-deposit/filters")
    fun getNetDepositFilters(): Observable<FilterSettings>

    @GET("mytransactions/net-deposit")
    fun getNetDeposit(@Query("filterId") filterId: Long): Single<NetDeposit>

    @GET("mytransactions/profit-and-loss/filters")
    fun getProfitAndLossFilters(): Observable<FilterSettings>

    @GET("mytransactions/profit-and-loss")
    fun getProfitAndLoss(@Query("categoryId") categoryId: String, @Query("filterId") filterId: Long): Single<ProfitAndLoss>

    @GET("mytransactions/export")
    fun exportStatement(): Single<TransactionsEvent>
}
