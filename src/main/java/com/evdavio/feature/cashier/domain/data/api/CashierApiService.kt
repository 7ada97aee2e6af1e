package com.evdavio.feature.cashier.domain.data.api

/**
 * Retrofit service of the cashier's REST API. No file calls one of its endpoints yet; it is built by
 * the app's DI and handed to the cashier repositories that hold it.
 */
interface CashierApiService
