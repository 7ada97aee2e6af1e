package app.account.domain

import com.evdavio.core.accountmanager.AccountManagerProxy
import kotlinx.coroutines.CoroutineScope

/** The account module's use case of the signed-in account's updates, over the app's [accountManager], in the app-wide [scope]. */
class AccountUpdatesUseCase(val accountManager: AccountManagerProxy, val scope: CoroutineScope)
