/*
 * Builds a WebSocketBus from the Bus and WebSocketService that its two core providers return; the
 * module field is held but never read.
 */
package app.di.factories2

import app.di4.Factory
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import coredi.CoreComponent
import pushbus.WebSocketBus

class BusWebSocketServiceFactory(
    @JvmField val module: CommonUtils,
    @JvmField val busProvider: CoreComponent.BusProvider,
    @JvmField val webSocketServiceProvider: CoreComponent.WebSocketServiceProvider,
) : Factory<Any> {
    /**
     * Every call constructs a new WebSocketBus, and a null or wrong-typed provider result throws
     * at its cast.
     */
    override fun get(): Any {
        val bus = busProvider.get() as Bus
        val service = webSocketServiceProvider.get() as WebSocketService
        return WebSocketBus(bus, service)
    }
}
