package app.transactions

import Bs.CasinoModule
import Cv.ApiClient
import Ml.ChartUseCase
import Ml.NetDepositUseCase
import Ml.ProfitAndLossUseCase
import Ml.TransactionsRepository
import Ml.TransactionsRepositoryFactory
import com.evdavio.apiclient.data.services.mytransactions.MyTransactionsApiService
import ig.ContextBoundHelper
import lg.NetworkProvider
import app.profitandloss.ProfitAndLossViewModel

class TransactionsModule(
    private val module: CasinoModule,
    private val apiClientModule: ApiClient,
    private val networkProvider: NetworkProvider,
) : TransactionsComponent {

    override fun inject(viewModel: ProfitAndLossViewModel) {
        viewModel.apply {
            // Each use case gets a separate repository from its own createTransactionsRepository
            // call, so none share an instance.
            netDepositUseCase = NetDepositUseCase(createTransactionsRepository())
            profitAndLossUseCase = ProfitAndLossUseCase(createTransactionsRepository())
            chartUseCase = ChartUseCase(createTransactionsRepository())
            analytics = ContextBoundHelper(networkProvider.getContext())
        }
    }

    /**
     * Creates a new MyTransactionsApiService and repository on every call; inject calls this three
     * times per view model.
     */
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
