/*
 * Builds a SportStreamBusHolder, not a WebSocketBus, from the Bus and WebSocketService that its
 * two typed core providers return; module is held but never read.
 */
package app.di.factories2

import app.di4.Factory
import app.livestream.SportStreamBusHolder
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import coredi.CoreComponent

class WebSocketBusFactory(
    @JvmField val module: CommonUtils,
    @JvmField val busProvider: CoreComponent.BusProvider,
    @JvmField val webSocketServiceProvider: CoreComponent.WebSocketServiceProvider,
) : Factory<Any> {
    /**
     * Each call asks both providers again and constructs a new holder.
     */
    override fun get(): Any {
        val bus = busProvider.get() as Bus
        val service = webSocketServiceProvider.get() as WebSocketService
        return SportStreamBusHolder(bus, service)
    }
}
