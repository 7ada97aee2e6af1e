/*
 * Declares the five app objects that the casino category screen draws on, and wraps each accessor
 * in a javax.inject Provider. Each provider calls its component method on every get() and returns
 * the result typed as Any, so whatever receives it must cast it back.
 */
package app.components

import com.evdavio.commons.domain.state.AppState
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import javax.inject.Provider

/** What the casino category screen takes from the app, and a provider for each. */
interface CasinoCategoryComponent {
    fun accountManagerProxy(): AccountManagerProxy
    fun bus(): Bus
    fun webSocketService(): WebSocketService
    fun appState(): AppState
    fun featureFlag(): FeatureFlag

    /**
     * The Provider is declared as Provider<Any>, not Provider<AccountManagerProxy>, which drops
     * the type at this boundary. The other four providers follow the same pattern.
     */
    class AccountManagerProvider(private val component: CasinoCategoryComponent) : Provider<Any> {
        override fun get(): Any = component.accountManagerProxy()
    }

    class BusProvider(private val component: CasinoCategoryComponent) : Provider<Any> {
        override fun get(): Any = component.bus()
    }

    class WebSocketServiceProvider(private val component: CasinoCategoryComponent) : Provider<Any> {
        override fun get(): Any = component.webSocketService()
    }

    class AppStateProvider(private val component: CasinoCategoryComponent) : Provider<Any> {
        override fun get(): Any = component.appState()
    }

    class FeatureFlagProvider(private val component: CasinoCategoryComponent) : Provider<Any> {
        override fun get(): Any = component.featureFlag()
    }
}
