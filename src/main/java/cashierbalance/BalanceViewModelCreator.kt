package cashierbalance

import app.di4.Provider2
import cashierdomain.CashierData
import inject.Supplier
import storage.LocalStorage

/** Makes the cashier's balance view model over the cashier's data and the balance store. */
class BalanceViewModelCreator(val cashierData: Supplier<CashierData>, val store: Provider2<LocalStorage>)
