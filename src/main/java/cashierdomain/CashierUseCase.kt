package cashierdomain

import com.evdavio.commons.domain.state.CashierState
import com.evdavio.core.accountmanager.AccountManagerProxy
import kotlinx.coroutines.CoroutineDispatcher

/** The cashier's use case: the signed-in account, the dispatcher its work runs on and the cashier's state. */
class CashierUseCase(val account: Lazy<AccountManagerProxy>, val dispatcher: CoroutineDispatcher, val state: CashierState)
