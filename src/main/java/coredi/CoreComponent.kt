/*
 * Declares the core services that feature components read from the app's graph, one accessor per
 * service, and wraps each accessor in a Provider2 adapter. Each adapter keeps the component and
 * calls its accessor on every get(), so it hands back whatever the component returns at that
 * moment and keeps no cache of its own. The adapters return Any, so a consumer must cast the
 * result to the type it expects. AccountManagerSource carries the component itself rather than one
 * of its services.
 */
package coredi

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.commons.domain.state.AppState
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import app.di4.Provider2
import cta.CtaNavigator
import android.content.Context
import com.evdavio.feature.flags.FeatureFlag
import io.reactivex.Scheduler
import retrofit2.Retrofit
import storage.LocalStorage

/** The core services that the feature components take from the app, and a provider for each. */
interface CoreComponent {
    fun bus(): Bus
    fun webSocketService(): WebSocketService
    /**
     * Unlike the other accessors, which return service objects, this returns a plain String;
     * BrandIdProvider hands it out boxed as Any.
     */
    fun brandId(): String
    fun accountManagerProxy(): AccountManagerProxy
    fun ctaNavigator(): CtaNavigator
    fun context(): Context
    fun localStorage(): LocalStorage
    fun featureFlag(): FeatureFlag
    fun ioScheduler(): Scheduler
    /**
     * The return type is written with its full package because it is not among the imports.
     */
    fun rateTheAppController(): com.evdavio.feature.ratetheapp.domain.RateTheAppController
    fun retrofit(): Retrofit
    fun appState(): AppState
    fun pushGatewayOutcomes(): PushGatewayOutcomes

    /**
     * Every provider class below follows this pattern: get() forwards to one accessor, so two
     * calls ask the component twice, and whether they yield the same instance depends on the
     * component.
     */
    class BusProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.bus()
    }

    class WebSocketServiceProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.webSocketService()
    }

    class BrandIdProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.brandId()
    }

    class AccountManagerProxyProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.accountManagerProxy()
    }

    /**
     * Despite its name, this forwards to ctaNavigator().
     */
    class NavigatorProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.ctaNavigator()
    }

    class ContextProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.context()
    }

    class LocalStorageProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.localStorage()
    }

    class FeatureFlagProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.featureFlag()
    }

    class IoSchedulerProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.ioScheduler()
    }

    class RetrofitProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.retrofit()
    }

    class AppStateProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.appState()
    }

    class PushGatewayOutcomesProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.pushGatewayOutcomes()
    }

    /** The component that the account's services are read from. */
    class AccountManagerSource(@JvmField val component: CoreComponent)

    class RateTheAppControllerProvider(private val component: CoreComponent) : Provider2<Any> {
        override fun get(): Any = component.rateTheAppController()
    }
}
