package pushdata

import app.di4.Factory
import javax.inject.Provider

/**
 * The push data binding: the push repository reads the push gateway, so get() hands out the
 * service that [pushGatewayServiceProvider] yields. [bindingId] is the binding's index in the
 * component; the component uses 0.
 */
class PushRepositoryFactory(
    private val pushGatewayServiceProvider: Provider<*>,
    @JvmField val bindingId: Int,
) : Factory<Any> {
    override fun get(): Any = pushGatewayServiceProvider.get()!!
}
