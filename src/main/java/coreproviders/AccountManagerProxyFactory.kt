/*
 * Supplies the AccountManagerProxy from the Koin graph through [module], both as an injectable
 * Provider and as static functions that Java can call without an instance.
 */
package coreproviders

import com.evdavio.commons.presentation.di.modules.AccountManagerModule
import com.evdavio.core.accountmanager.AccountManagerProxy
import org.koin.core.component.get
import javax.inject.Provider

/** Provides the signed-in account's [AccountManagerProxy] through [module]. */
class AccountManagerProxyFactory(val module: AccountManagerModule) : Provider<AccountManagerProxy> {

    /**
     * Every get() performs a fresh Koin lookup, so the instance's lifetime depends on how Koin
     * defines it.
     */
    override fun get(): AccountManagerProxy = provideAccountManagerProxy(module)

    companion object {
        @JvmStatic
        fun provideAccountManagerProxy(module: AccountManagerModule): AccountManagerProxy = module.get()

        // Another name for provideAccountManagerProxy that performs the same lookup.
        @JvmStatic
        fun provideAccountManager(module: AccountManagerModule): AccountManagerProxy = provideAccountManagerProxy(module)
    }
}
