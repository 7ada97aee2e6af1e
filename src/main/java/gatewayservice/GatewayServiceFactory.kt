package gatewayservice

import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import inject.Supplier

/** The push gateway's service, from the push gateway binding. [kind] is the id the component gives it. */
class GatewayServiceFactory(val pushGatewayFactory: PushGatewayServiceModule_ProvidePushGatewayServiceFactory, val kind: Int) : Supplier<Any> {
    override fun get(): Any = pushGatewayFactory.get()
}
