/*
 * Fills a profit-and-loss view model's three use cases and its analytics helper. Each use case
 * gets its own transactions repository, built from a Retrofit transactions service plus the API
 * client, account manager and feature flag taken from the network provider.
 */
package app.transactions

import app.modules.CasinoModule
import remote.ApiClient
import app.usecases.ChartUseCase
import app.usecases.NetDepositUseCase
import app.usecases.ProfitAndLossUseCase
import app.usecases.TransactionsRepository
import app.usecases.TransactionsRepositoryFactory
import com.evdavio.apiclient.data.services.mytransactions.MyTransactionsApiService
import helpers.ContextBoundHelper
import lg.NetworkProvider
import app.profitandloss.ProfitAndLossViewModel

class TransactionsModule(
    private val module: CasinoModule,
    private val apiClientModule: ApiClient,
    private val networkProvider: NetworkProvider,
) : TransactionsComponent {

    override fun inject(viewModel: ProfitAndLossViewModel) {
        viewModel.apply {
            // createTransactionsRepository runs once for each use case, so the three use cases get
            // three separate repositories and Retrofit service instances instead of sharing one.
            netDepositUseCase = NetDepositUseCase(createTransactionsRepository())
            profitAndLossUseCase = ProfitAndLossUseCase(createTransactionsRepository())
            chartUseCase = ChartUseCase(createTransactionsRepository())
            analytics = ContextBoundHelper(networkProvider.getContext())
        }
    }

    private fun createTransactionsRepository(): TransactionsRepository {
        val transactionsService = networkProvider.retrofit()
            .create(MyTransactionsApiService::class.java)
        return TransactionsRepositoryFactory.create(
            apiClientModule,
            transactionsService,
            networkProvider.accountManager(),
            networkProvider.featureFlag()
        )
    }
}
