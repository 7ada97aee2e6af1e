package accounts

import app.di4.Provider2
import com.evdavio.core.accountmanager.AccountManagerProxy

/** The account services that the factories take from the app, and a provider for each. */
interface AccountComponent {
    fun accountManagerProxy(): AccountManagerProxy

    class AccountManagerProxyProvider(private val component: AccountComponent) : Provider2<Any> {
        override fun get(): Any = component.accountManagerProxy()
    }
}
