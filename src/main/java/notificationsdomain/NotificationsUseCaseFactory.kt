package notificationsdomain

import app.di4.Factory
import javax.inject.Provider

/**
 * The notifications use case's binding over the notifications repository: get() hands out what
 * [repositoryProvider] yields. [module] is the component's network module, which it does not read.
 */
class NotificationsUseCaseFactory(
    @JvmField val module: Any,
    private val repositoryProvider: Provider<*>,
) : Factory<Any> {
    override fun get(): Any = repositoryProvider.get()!!
}
