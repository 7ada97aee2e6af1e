/*
 * Builds dependency objects on demand: get() switches on the integer id to decide what to
 * construct from the single stored delegate. Id 0 hands the delegate back unchanged. Ids 1, 2, 4
 * and 6 cast the delegate to a provider, holder or factory and wrap what it yields in a new object
 * on every call. Id 5 and the else branch return a Bus resolved from Koin and a Retrofit-created
 * PushyApiServices, each null-checked. The companion's create() and the secondary constructor are
 * the fixed entry points for ids 0 and 7.
 */
package app.di4

import app.navigation2.AccountNavigator
import app.jalvedor.RefreshSyreVikUseCase
import clients.ApiClientProvider
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.apiclient.data.services.pushy.PushyApiServices
import com.evdavio.commons.presentation.di.modules.CoreModule
import com.evdavio.core.bus.Bus
import datasource.DataSource
import repository.DataRepository
import handlers.EventHandler
import dagger.internal.Preconditions
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import org.koin.mp.KoinPlatformTools
import javax.inject.Provider
import modules.ComponentModule
import navigation.ActivityHolder
import network.NetworkModule
import pushy.PushyModule
import remote.ApiClient
import retrofit2.Retrofit
import modules.DataSourceFactory
import sync.SyncService
import java.util.Objects

class ProviderFactory(@JvmField val delegate: Any?, @JvmField val id: Int) : Factory<Any?> {

    /**
     * Fixes id 7, which no explicit branch matches, so get() reaches the else branch and builds
     * PushyApiServices from the stored Retrofit provider.
     */
    constructor(module: PushyModule, retrofitProvider: NetworkModule.RetrofitProvider) : this(retrofitProvider, 7)

    override fun get(): Any? {
        return when (id) {
            // No cast here, so whatever was stored, even null through the primary constructor, is
            // returned as is.
            0 -> delegate
            1 -> {
                // The delegate must be a Provider whose value is JalvedorApiServices; any other
                // type fails with ClassCastException when get() runs, not when the factory is
                // built.
                val services = (delegate as Provider<*>).get() as JalvedorApiServices
                RefreshSyreVikUseCase(services)
            }

            2 -> {
                AccountNavigator((delegate as ActivityHolder).activity)
            }

            3 -> {
                delegate as ComponentModule
                EventHandler()
            }

            4 -> {
                val source = (delegate as DataSourceFactory).get() as DataSource
                DataRepository(source)
            }

            // The Bus is looked up through the module's Koin scope on every call instead of being
            // built here.
            5 -> provideBus(delegate as CoreModule)

            6 -> {
                val client = (delegate as ApiClientProvider).get() as ApiClient
                SyncService(client)
            }

            else -> {
                // Handles id 7 and any id above it, which all expect a RetrofitProvider delegate.
                val retrofit = (delegate as NetworkModule.RetrofitProvider).get() as Retrofit
                val services: PushyApiServices = retrofit.create(PushyApiServices::class.java)
                // Throws NullPointerException if Retrofit returns null, so callers never receive a
                // null service.
                Preconditions.checkNotNullFromProvides(services)
                services
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(instance: Any?): ProviderFactory {
            // A null instance fails at creation with this message, so an id-0 factory made here
            // never returns null.
            Objects.requireNonNull(instance, "instance cannot be null")
            return ProviderFactory(instance, 0)
        }

        @JvmStatic
        @OptIn(KoinInternalApi::class)
        fun provideBus(module: CoreModule): Bus {
            // A module that is a KoinScopeComponent supplies its own scope; any other module falls
            // back to the root scope of the default global Koin context.
            val scope: Scope = if (module is KoinScopeComponent) {
                module.scope
            } else {
                KoinPlatformTools.defaultContext().get().scopeRegistry.rootScope
            }
            // Resolves Bus by type only, with no qualifier and no parameters.
            val bus = scope.get<Bus>(Bus::class, null, null)
            Preconditions.checkNotNullFromProvides(bus)
            return bus
        }
    }
}
