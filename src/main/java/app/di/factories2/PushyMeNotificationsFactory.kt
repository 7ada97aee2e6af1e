/*
 * Builds, by id, either a SocketStatusPublisher from the core bus and socket service providers (id
 * 0) or a PushyMeNotifications. The field roles swap between branches: in branch 0,
 * contextProvider supplies the Bus and placeHolderParserProvider the WebSocketService.
 */
package app.di.factories2

import android.content.Context
import app.context.di.ServiceSupplier
import app.di4.Factory
import app.di4.Provider2
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.core.notification.bits.PlaceHolderParser
import com.evdavio.core.notification.pushy.PushyMeNotifications
import coredi.CoreComponent
import pushbus.SocketStatusPublisher
import javax.inject.Provider

class PushyMeNotificationsFactory(
    @JvmField val id: Int,
    @JvmField val placeHolderParserProvider: Provider2<*>,
    @JvmField val module: Any,
    @JvmField val contextProvider: Provider<*>,
) : Factory<Any> {
    override fun get(): Any {
        when (id) {
            0 -> {
                val bus = (contextProvider as CoreComponent.BusProvider).get() as Bus
                val service = (placeHolderParserProvider as CoreComponent.WebSocketServiceProvider).get() as WebSocketService
                // the module must be of the expected type
                module as CommonUtils
                return SocketStatusPublisher(bus, service)
            }
            else -> {
                // In this branch the field names match their use: contextProvider gives the
                // Context and placeHolderParserProvider the PlaceHolderParser. Both casts run
                // before construction, so a wrong type throws here.
                val context = contextProvider.get() as Context
                val placeHolderParser = placeHolderParserProvider.get() as PlaceHolderParser
                // the module must be of the expected type
                module as ServiceSupplier
                return PushyMeNotifications()
            }
        }
    }
}
