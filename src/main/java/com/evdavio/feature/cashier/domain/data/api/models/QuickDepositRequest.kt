package com.evdavio.feature.cashier.domain.data.api.models

/** A quick deposit of [amount] (two decimals) with the customer's saved payment method. */
class QuickDepositRequest(val amount: String)
