/*
 * On construction, creates a logger for MockRegistry and hands it to the gateway's logger sink. It
 * then keeps proxy entries keyed by class reference.
 */
package app.mocking

import gateway.Clearer
import gateway.GatewayAccess
import io.mockk.impl.log.Logger
import proxy.ObjectProxyMaker
import proxy.ProxyHolder
import proxymaker.ConstructorProxyMaker
import reflection.CtaClassReference
import java.util.WeakHashMap

class MockRegistry(
    constructorProxyMaker: ConstructorProxyMaker,
    clearer: Clearer,
    mockFactory: MockFactoryImpl,
    objectProxyMaker: ObjectProxyMaker,
    gatewayAccess: GatewayAccess
) {
    init {
        val logger = Logger.loggerFactory(MockRegistry::class)
        gatewayAccess.loggerSink.accept(logger)
    }

    /**
     * Keys are weak, so an entry can vanish once its class reference is not strongly reachable
     * elsewhere.
     */
    val proxiesByKey = WeakHashMap<CtaClassReference<*>, ProxyEntry>()

    inner class ProxyEntry : ProxyHolder
}
