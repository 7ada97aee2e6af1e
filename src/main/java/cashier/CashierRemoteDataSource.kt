package cashier

import com.evdavio.feature.cashier.domain.data.api.CashierApiService

/** The cashier's remote data source: holds the cashier's REST [service] that the app's DI hands it. */
class CashierRemoteDataSource(@JvmField val service: CashierApiService)
