/*
 * Builds a LineChangeSubscriptions from the event bus, the WebSocket service and the brand id,
 * constructing a new instance on every get(). The brand id provider must yield a String or the
 * cast throws.
 */
package app.di.factory

import coredi.CoreComponent as AppModule
import betslipdi.JalvedorModule
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import app.di4.Factory
import linechanges.LineChangeSubscriptions

class LineChangeSubscriptionsFactory(private val module: JalvedorModule, private val busProvider:
    AppModule.BusProvider, private val webSocketServiceProvider: AppModule.WebSocketServiceProvider, private
    val brandIdProvider: AppModule.BrandIdProvider) : Factory<Any> {
  override fun get(): Any {
    val bus = busProvider.get() as Bus
    val service = webSocketServiceProvider.get() as WebSocketService
    val brandId = brandIdProvider.get() as String
    return LineChangeSubscriptions(bus,service,brandId)
  }

}
