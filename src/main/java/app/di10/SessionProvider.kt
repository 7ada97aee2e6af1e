package app.di10

import app.bus.AccountFeatureComponent
import app.di4.Provider2

/** The account feature component's session repository, read again on each get(). */
class SessionProvider(private val component: AccountFeatureComponent) : Provider2<Any> {
    override fun get(): Any = component.sessionRepository()
}
