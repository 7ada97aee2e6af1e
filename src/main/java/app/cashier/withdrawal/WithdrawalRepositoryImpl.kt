package app.cashier.withdrawal

import com.evdavio.feature.cashier.domain.data.api.CashierApiService

/** The cashier's withdrawal repository: holds the cashier's REST [service] that the app's DI hands it. */
class WithdrawalRepositoryImpl(@JvmField val service: CashierApiService)
