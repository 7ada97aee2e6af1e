package navigation

import com.evdavio.core.accountmanager.AccountManagerProxy

/** Holds the app's [accountManagerProxy] for the navigation that needs the current account. */
class AccountProxyHolder(val accountManagerProxy: AccountManagerProxy)
