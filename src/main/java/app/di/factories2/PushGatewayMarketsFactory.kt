package app.di.factories2

import app.di4.Factory
import app.di4.Provider2
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.pgate.data.services.PushGatewayMarkets
import coredi.CoreComponent
import modules.ModuleProvider
import pushbus.WebSocketBus

/**
 * With id 0 this builds the WebSocketBus. Any other id builds PushGatewayMarkets.
 */
class PushGatewayMarketsFactory(
    @JvmField val module: Any,
    @JvmField val busProvider: Provider2<*>,
    @JvmField val webSocketServiceProvider: Provider2<*>,
    @JvmField val id: Int,
) : Factory<Any> {
    override fun get(): Any {
        when (id) {
            0 -> {
                val bus = (busProvider as CoreComponent.BusProvider).get() as Bus
                val service = (webSocketServiceProvider as CoreComponent.WebSocketServiceProvider).get() as WebSocketService
                // the module must be of the expected type
                module as CommonUtils
                return WebSocketBus(bus, service)
            }
            else -> {
                // Outside id 0, busProvider supplies the WebSocketService and
                // webSocketServiceProvider supplies the brand id string.
                val service = busProvider.get() as WebSocketService
                // A provider that returns anything other than a String throws ClassCastException
                // here.
                val brandId = webSocketServiceProvider.get() as String
                // the module must be of the expected type
                module as ModuleProvider
                return PushGatewayMarkets(service, brandId)
            }
        }
    }
}
