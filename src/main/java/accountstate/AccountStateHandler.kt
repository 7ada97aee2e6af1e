package accountstate

import com.evdavio.core.accountmanager.AccountManagerProxy
import storage.LocalStorage

/** Follows the signed-in account's state: the account's [accountManager] and the device's [localStorage]. */
class AccountStateHandler(val accountManager: AccountManagerProxy, val localStorage: LocalStorage)
