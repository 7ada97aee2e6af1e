package com.evdavio.feature.cashier.domain.interactors

import com.evdavio.feature.cashier.domain.data.api.CashierApiService

/** The web cashier's configuration interactor: holds the cashier's REST [service] that the app's DI hands it. */
class GetConfigurationWebView(@JvmField val service: CashierApiService)
