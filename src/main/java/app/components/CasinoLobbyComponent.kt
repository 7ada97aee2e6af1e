package app.components

import app.schedulers.SchedulerProvider
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import javax.inject.Provider

/**
 * What the casino lobby and search screens take from the app, and a provider for each. Requests run on the
 * scheduler provider's io scheduler and are observed on its ui scheduler.
 */
interface CasinoLobbyComponent {
    fun accountManagerProxy(): AccountManagerProxy
    fun bus(): Bus
    fun webSocketService(): WebSocketService
    fun featureFlag(): FeatureFlag
    fun schedulerProvider(): SchedulerProvider

    class AccountManagerProvider(private val component: CasinoLobbyComponent) : Provider<Any> {
        override fun get(): Any = component.accountManagerProxy()
    }

    class BusProvider(private val component: CasinoLobbyComponent) : Provider<Any> {
        override fun get(): Any = component.bus()
    }

    class WebSocketServiceProvider(private val component: CasinoLobbyComponent) : Provider<Any> {
        override fun get(): Any = component.webSocketService()
    }

    class FeatureFlagProvider(private val component: CasinoLobbyComponent) : Provider<Any> {
        override fun get(): Any = component.featureFlag()
    }

    class IoSchedulerProvider(private val component: CasinoLobbyComponent) : Provider<Any> {
        override fun get(): Any = component.schedulerProvider().io()
    }

    class ObserverSchedulerProvider(private val component: CasinoLobbyComponent) : Provider<Any> {
        override fun get(): Any = component.schedulerProvider().ui()
    }
}
