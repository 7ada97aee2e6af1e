/*
 * Returns one of two objects as Any, chosen by a constructor-fixed id. In branch 0, module is only
 * type-checked and the two provider fields give the bus and the socket service. In the other
 * branch, module itself is the AccountManagerProxy provider.
 */
package app.di.factories2

import accountcheck.AccountCheck
import app.di4.Factory
import app.di4.Provider2
import app.auth.di.ComponentAssembler as AppModule
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import com.evdavio.feature.flags.FeatureFlag
import coredi.CoreComponent
import pushbus.WebSocketBus

/**
 * With id 0 this builds the WebSocketBus. Any other id builds UpdateAccountHelper from AppModule
 * providers.
 */
class UpdateAccountHelperFactory(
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
                val proxy = (module as AppModule.AccountManagerProxyProvider).get() as AccountManagerProxy
                // busProvider supplies the AccountCheck here and is used untyped, while
                // webSocketServiceProvider must be the AppModule feature flag provider; AppModule
                // is the import alias for ComponentAssembler.
                val accountCheck = busProvider.get() as AccountCheck
                val flag = (webSocketServiceProvider as AppModule.FeatureFlagProvider).get() as FeatureFlag
                return UpdateAccountHelper(proxy, accountCheck, flag)
            }
        }
    }
}
