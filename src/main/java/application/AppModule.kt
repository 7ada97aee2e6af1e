package application

import app.di4.Provider2
import com.evdavio.core.accountmanager.AccountManagerProxy

/** The application part of the app's components: the account manager's proxy. */
interface AppModule {
    fun accountManagerProxy(): AccountManagerProxy

    /** Hands out the component's account manager proxy on each get(). */
    class AccountProvider(private val component: AppModule) : Provider2<AccountManagerProxy> {
        override fun get(): AccountManagerProxy = component.accountManagerProxy()
    }
}
