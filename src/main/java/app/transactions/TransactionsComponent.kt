/*
 * Declares injection of the profit-and-loss view model's dependencies, scoped as a singleton.
 */
package app.transactions

import javax.inject.Singleton
import app.profitandloss.ProfitAndLossViewModel

@Singleton
interface TransactionsComponent {
    fun inject(viewModel: ProfitAndLossViewModel)
}
