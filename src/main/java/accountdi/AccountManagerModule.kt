package accountdi

import app.di4.Provider2
import coredi.CoreComponent

/** The account manager's DI module. */
class AccountManagerModule {
    /** Hands out the account manager proxy of [component]. */
    class ProxyProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.accountManagerProxy()
    }
}
