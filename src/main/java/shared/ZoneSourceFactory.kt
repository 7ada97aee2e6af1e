package shared

import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import inject.Supplier

/** The zone's data source: its API service. [kind] is the id the component gives it. */
class ZoneSourceFactory(val service: Supplier<Any>, val pushGatewayFactory: PushGatewayServiceModule_ProvidePushGatewayServiceFactory, val kind: Int) : Supplier<Any> {
    override fun get(): Any = service.get()
}
