package notificationsdata

import app.di4.Factory
import javax.inject.Provider

/**
 * The notifications data binding: notifications arrive over the push gateway, so get() hands out
 * the service that [pushGatewayServiceProvider] yields. [module] is the component's network module,
 * which this binding does not read.
 */
class NotificationsRepositoryFactory(
    @JvmField val module: Any,
    private val pushGatewayServiceProvider: Provider<*>,
) : Factory<Any> {
    override fun get(): Any = pushGatewayServiceProvider.get()!!
}
