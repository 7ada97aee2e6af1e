package cashierui

import androidx.lifecycle.ViewModel
import cashier.CashierRepository
import cashierdomain.CashierUseCase
import storage.LocalStorage

/** The cashier screen's view model over the cashier's repository, the limit store and the cashier's use case. */
class CashierViewModel(val repository: CashierRepository, val limitStore: LocalStorage, val useCase: CashierUseCase) : ViewModel()
