/*
 * Holds an injected AccountManagerProxy so it can be passed as one injectable value.
 */
package app.di.providers

import com.evdavio.core.accountmanager.AccountManagerProxy
import javax.inject.Inject

class AccountManagerHolder @Inject constructor(
    val accountManagerProxy: AccountManagerProxy
)
