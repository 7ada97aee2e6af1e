/*
 * Chooses one of two bindings by id: id 0 builds a BrandSocketPublisher from the core bus, socket
 * service and brand id providers, and every other id builds a CasinoNotificationHandler. The three
 * provider fields are typed Provider2<*> so that one class can serve both bindings. Each branch
 * casts them to what it needs.
 */
package app.di.factories2

import app.di4.Factory
import app.di4.Provider2
import casino.CasinoNotificationHandler
import clockdi.ClockProvider
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import connection.ConnectionHelper
import coredi.CoreComponent
import app.ui.messages.CustomNotification
import pushbus.BrandSocketPublisher
import screens.AppScreen

class ConnectionHelperFactory(
    @JvmField val module: Any,
    @JvmField val busProvider: Provider2<*>,
    @JvmField val webSocketServiceProvider: Provider2<*>,
    @JvmField val brandIdProvider: Provider2<*>,
    @JvmField val id: Int,
) : Factory<Any> {
    override fun get(): Any {
        // id is fixed at construction, so a given instance always takes the same branch.
        when (id) {
            0 -> {
                val bus = (busProvider as CoreComponent.BusProvider).get() as Bus
                val service = (webSocketServiceProvider as CoreComponent.WebSocketServiceProvider).get() as WebSocketService
                val brandId = (brandIdProvider as CoreComponent.BrandIdProvider).get() as String
                // the module must be of the expected type
                module as CommonUtils
                return BrandSocketPublisher(bus, service, brandId)
            }
            else -> {
                // In this branch the fields hold other objects than their names say: busProvider
                // gives the ConnectionHelper, webSocketServiceProvider the CustomNotification and
                // brandIdProvider the Bus.
                val connectionHelper = busProvider.get() as ConnectionHelper
                val customNotification = webSocketServiceProvider.get() as CustomNotification
                val eventBus = brandIdProvider.get() as Bus
                // the module must be of the expected type
                module as ClockProvider
                val screen = AppScreen.CASINO_LOBBY
                return CasinoNotificationHandler(connectionHelper, customNotification, eventBus)
            }
        }
    }
}
