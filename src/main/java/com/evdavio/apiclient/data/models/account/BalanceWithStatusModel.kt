package com.evdavio.apiclient.data.models.account

import com.evdavio.core.api.models.StatusBaseModel

/** The customer's balance: cash and promotional funds. */
class BalanceWithStatusModel(val balance: Balance = Balance()) : StatusBaseModel() {
    class Balance(
        val balance: Double = 0.0,
        val promotionalBalance: Double = 0.0,
    )
}
