package app.di.factories2

import app.di.providers2.ColorUtils
import app.di4.Factory
import app.di4.Provider2
import app.reflection.typequalifiers.ApiModule
import betbuilderdomain.ComposerStateUseCase
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.domain.data.repository.pelladex.RepositoryComposerState
import com.evdavio.pgate.data.services.PushGatewayLineChange
import coredi.CoreComponent
import pushbus.WebSocketBus
import scheduling.TaskScheduler
import schedulersdi.SchedulersComponent
import javax.inject.Provider

/**
 * This factory has three bindings: id 0 builds the WebSocketBus, id 1 builds
 * PushGatewayLineChange, and any other id builds ComposerStateUseCase. Its providers are
 * javax.inject.Provider, not Provider2.
 */
class PushGatewayLineChangeFactory(
    @JvmField val module: Any,
    @JvmField val busProvider: Provider<*>,
    @JvmField val webSocketServiceProvider: Provider<*>,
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
            1 -> {
                // For id 1, busProvider supplies the socket service and webSocketServiceProvider
                // supplies the brand id string.
                val service = busProvider.get() as WebSocketService
                val brandId = webSocketServiceProvider.get() as String
                // the module must be of the expected type
                module as ColorUtils
                return PushGatewayLineChange(service, brandId)
            }
            else -> {
                // In the default branch busProvider must be the IO scheduler provider.
                // webSocketServiceProvider must also be a Provider2 that yields the composer-state
                // repository.
                val ioScheduler = (busProvider as SchedulersComponent.IoSchedulerProvider).get() as TaskScheduler
                val repository = (webSocketServiceProvider as Provider2<*>).get() as RepositoryComposerState
                // the module must be of the expected type
                module as ApiModule
                return ComposerStateUseCase(ioScheduler, repository)
            }
        }
    }
}
