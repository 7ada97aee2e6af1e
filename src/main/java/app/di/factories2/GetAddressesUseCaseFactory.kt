/*
 * Picks the object to build by a constructor-fixed id and returns it as Any, so callers must cast
 * the result. The same three fields feed every branch, but each branch reads them as different
 * provider types. A provider or module of the wrong type fails with ClassCastException inside
 * get(), not when the factory is constructed.
 */
package app.di.factories2

import android.content.Context
import app.auth.di.ComponentAssembler
import app.di4.Factory
import app.di4.Provider2
import clockdi.ClockProvider
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.auth.domain.data.repository.AddressFinderRepository
import com.evdavio.feature.auth.domain.data.repository.AddressFinderRepository_Factory
import com.evdavio.feature.auth.domain.usecases.GetAddressesUseCase
import com.evdavio.feature.flags.FeatureFlag
import appcontext.ContextComponent
import coredi.CoreComponent
import dispatch.AppDispatchers
import flowid.FlowIdGenerator
import locale.LocaleProvider
import pushbus.WebSocketBus
import javax.inject.Provider

/**
 * With id 0 this builds the WebSocketBus and with id 1 FlowIdGenerator. Any other id builds
 * GetAddressesUseCase, and each branch reads the fields as different provider types.
 */
class GetAddressesUseCaseFactory(
    @JvmField val id: Int,
    @JvmField val featureFlagProvider: Provider2<*>,
    @JvmField val module: Any,
    @JvmField val repositoryProvider: Provider<*>,
) : Factory<Any> {
    override fun get(): Any {
        when (id) {
            0 -> {
                // The roles cross here: the bus comes from repositoryProvider and the
                // WebSocketService from featureFlagProvider.
                val bus = (repositoryProvider as CoreComponent.BusProvider).get() as Bus
                val service = (featureFlagProvider as CoreComponent.WebSocketServiceProvider).get() as WebSocketService
                // the module must be of the expected type
                module as CommonUtils
                return WebSocketBus(bus, service)
            }
            1 -> {
                // Here module must be a ContextComponent.ContextProvider and is not merely
                // type-checked, because the Context it returns is passed on.
                val context = (module as ContextComponent.ContextProvider).get() as Context
                val localeProvider = repositoryProvider.get() as LocaleProvider
                val dispatchers = featureFlagProvider.get() as AppDispatchers
                return FlowIdGenerator(context, localeProvider, dispatchers)
            }
            else -> {
                // repositoryProvider must be the generated AddressFinderRepository_Factory, whose
                // typed get() gives the repository without a cast on the result.
                val repository: AddressFinderRepository = (repositoryProvider as AddressFinderRepository_Factory).get()
                val flag = (featureFlagProvider as ComponentAssembler.FeatureFlagProvider).get() as FeatureFlag
                // the module must be of the expected type
                module as ClockProvider
                return GetAddressesUseCase(repository, flag)
            }
        }
    }
}
