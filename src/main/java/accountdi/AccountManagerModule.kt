package accountdi

import app.di4.Provider2
import com.evdavio.core.accountmanager.AccountManagerProxy
import coredi.CoreComponent

/** The account manager's DI module. */
class AccountManagerModule {
    companion object {
        /** The account manager proxy of [component]. */
        @JvmStatic
        fun proxy(component: CoreComponent): AccountManagerProxy = component.accountManagerProxy()
    }

    /** Hands out the account manager proxy of [component]. */
    class ProxyProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.accountManagerProxy()
    }
}
