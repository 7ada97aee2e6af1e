/*
 * Builds use cases, repositories, holders and API services on demand, choosing the branch by the
 * integer given at construction. Most branches cast the provider to a concrete provider class,
 * call its get, cast that result and wrap it in a new object, so a mismatched provider and id
 * fails with ClassCastException. The secondary constructor ties the Retrofit factory to branch 5,
 * which builds the features API service itself. Any id outside 0 to 6 calls the provider's get
 * with no cast of the provider and expects a MobileVerificationApiService.
 */
package app.di.providers

import app.api.services.ApiServiceProvider
import app.di.providers2.RepositoryFactory
import app.di.providers2.SessionServiceFactory
import app.di11.SwitchingProvider
import app.di4.Factory
import app.di4.Provider2
import app.registration3.MobileVerificationRepository
import app.sharing.SharingRepositoryHolder
import jalvedor.action.ValueProvider
import com.evdavio.apiclient.data.services.account.MobileVerificationApiService
import com.evdavio.commons.presentation.di.modules.DispatcherModule
import com.evdavio.commons.presentation.di.modules.KoinApplicationProvider
import com.evdavio.core.bus.Bus
import com.evdavio.feature.splash.domain.usecases.location.GetLocationConfigAssetUseCase
import com.evdavio.features.data.api.FeaturesApiService
import eventbus.BusModule
import eventhandlers.BusEventHandler
import javax.inject.Provider
import locationconfig.LocationConfigRepository
import network.NetworkModule
import networking.RetrofitFactory
import portal.PortalRepository
import remote.RemoteApiService
import remote.RemoteServiceHolder
import sharingdata.SharingRepository
import zendesk.classic.messaging.n_2
import zendesk.classic.messaging.o_2

class ServiceFactory2(
    val provider: Provider<*>,
    val providerId: Int,
) : Factory<Any> {
    constructor(
        appModule: KoinApplicationProvider,
        provider: RetrofitFactory
    ) : this(
        provider = provider,
        5
    )
    
    // Builds the dependency selected by providerId.
    override fun `get`(): Any = when (providerId) {
        0 -> PortalUseCase((provider as SessionServiceFactory).`get`() as PortalRepository)
        1 -> BusEventHandler((provider as BusModule.BusProvider).`get`() as Bus)
        2 -> o_2((provider as Provider2<*>).`get`() as n_2)
        3 -> SharingRepositoryHolder((provider as RepositoryFactory).`get`() as SharingRepository)
        4 -> RemoteServiceHolder((provider as ApiServiceProvider).`get`() as RemoteApiService)
        5 -> {
            // Every call builds a new Retrofit instance from the factory's NetworkModule and
            // creates a fresh service from it, and nothing is cached here.
            val retrofit = RetrofitFactory.provideRetrofit((provider as RetrofitFactory).module as NetworkModule)
            val fromRetrofit = retrofit.create(FeaturesApiService::class.java) as FeaturesApiService
            // The created service goes through this check before it is returned as Any.
            ValueProvider.checkProvidesReturn(fromRetrofit)
            fromRetrofit as Any
        }
        // The dispatcher comes from DispatcherModule directly, not from the provider.
        6 -> GetLocationConfigAssetUseCase(DispatcherModule.provideDispatcher(), (provider as SwitchingProvider).`get`() as LocationConfigRepository)
        else -> MobileVerificationRepository(provider.`get`() as MobileVerificationApiService)
    }
}
