package liveservice

import com.evdavio.core.api.Config
import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import inject.Supplier

/** The live screen's service: the push gateway's service, for the server the environment names. */
class LiveServiceFactory(val environment: Config, val pushGatewayFactory: PushGatewayServiceModule_ProvidePushGatewayServiceFactory) : Supplier<Any> {
    override fun get(): Any = pushGatewayFactory.get()
}
