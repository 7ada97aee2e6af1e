/*
 * Builds a dependency on each get() call by switching on the id fixed at construction. In most
 * branches, provider supplies the one constructor argument or the Retrofit instance, and module is
 * cast only to check its type and is never read. In the id 5 branch, module and provider are both
 * factories, and their get() results become the handler's two arguments. Nothing is cached, so
 * each get() calls the provider again.
 */
package app.di

import android.content.Context
import app.adapters.AccountModule
import app.di.factories2.MultiServiceFactory
import app.di.providers.ServiceFactory2
import app.di.providers2.FeaturesModule
import app.di.providers2.GeneralHelpers
import app.di.providers2.LiveStreamApiServiceProvider
import app.di.providers2.LiveStreamModule
import app.di10.KoinProvider
import app.di4.Factory
import app.di4.Provider2
import app.livestream.LiveStreamDetailsFetcher
import calrinex.CalrinexInfoPresenter
import betfinderinfo.CalrinexInfoInteractor
import casino.CasinoModule
import dagger.internal.Preconditions
import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import com.evdavio.apiclient.data.services.casino.CasinoGameLauncherApiService
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.feature.splash.domain.usecases.location.GetAddressesByLocationUseCase
import com.evdavio.feature.splash.domain.usecases.location.GetLocationConfigAssetUseCase
import com.evdavio.features.data.api.FeaturesApiService
import helpers.ContextHelper
import inbox.CustomerInboxLegacyPresenter
import inbox.CustomerInboxLegacyRepository
import javax.inject.Provider
import location.LocationConfigUseCaseHandler
import navigation.NavigationController
import retrofit2.Retrofit
import router.NavigationRouter
import app.splash.module.SplashModule

/**
 * Builds one of several dependencies, selected by [id], from [module] and [provider].
 */
class FeatureServiceFactory(
    @JvmField val module: Any,
    @JvmField val provider: Provider<*>,
    @JvmField val id: Int
) : Factory<Any?> {
    /**
     * Each branch casts module and provider to the types its id expects. A wrong pairing throws
     * ClassCastException instead of returning null. Any id outside 0 to 7, negatives included,
     * falls through to the CalrinexInfoPresenter branch.
     */
    override fun get(): Any? =
        when (id) {
            // The Provider casts are unchecked because of generic erasure. Only the Provider
            // interface is checked here, so a provider that yields another element type fails with
            // ClassCastException once get() returns.
            0 -> {
                module as AccountModule
                val apiService = (provider as Provider<CustomerInboxLegacyApiService>).get()
                CustomerInboxLegacyPresenter(apiService)
            }

            // Branches 1 and 2 both expect a CasinoModule but cast provider to Provider2 rather
            // than javax Provider, so the provider passed with these ids must implement Provider2.
            1 -> {
                module as CasinoModule
                val restAdapter = (provider as Provider2<Retrofit>).get()
                // Retrofit creates the service from the interface. The result goes through
                // Preconditions.checkNotNullFromProvides before it is returned.
                val service = restAdapter.create(CasinoGameLauncherApiService::class.java)
                // If create returned null, this call would throw NullPointerException rather than
                // return it.
                Preconditions.checkNotNullFromProvides(service)
                service
            }

            2 -> {
                module as CasinoModule
                val apiService = (provider as Provider2<CustomerInboxLegacyApiService>).get()
                CustomerInboxLegacyRepository(apiService)
            }

            // Only the module's type is asserted here. The router wraps whichever
            // NavigationController the provider yields.
            3 -> {
                module as KoinProvider
                val navigationController = (provider as Provider<NavigationController>).get()
                NavigationRouter(navigationController)
            }

            4 -> {
                module as FeaturesModule
                // Unlike branch 1, the Retrofit instance comes from a SplashModule.RetrofitHolder,
                // and its get() result is used directly as the adapter.
                val restAdapter = (provider as SplashModule.RetrofitHolder).get()
                val service = restAdapter.create(FeaturesApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }

            5 -> {
                // Both get() results are cast to non-null types, so a factory returning null or
                // another type makes the cast throw instead of passing a wrong argument on.
                val getLocationConfigAssetUseCase = (module as ServiceFactory2).get() as GetLocationConfigAssetUseCase
                val addressesByLocationUseCase = (provider as MultiServiceFactory).get() as GetAddressesByLocationUseCase
                LocationConfigUseCaseHandler(getLocationConfigAssetUseCase, addressesByLocationUseCase)
            }

            6 -> {
                module as GeneralHelpers
                // The same rule holds here: a ContextHolder whose get() is not a Context throws at
                // the cast.
                val context = (provider as SplashModule.ContextHolder).get() as Context
                ContextHelper(context)
            }

            7 -> {
                module as LiveStreamModule
                // The service must come from a LiveStreamApiServiceProvider, and its get() result
                // is cast before the fetcher is built.
                val service = (provider as LiveStreamApiServiceProvider).get() as LiveStreamApiService
                LiveStreamDetailsFetcher(service)
            }

            else -> {
                // This is reached for every unmatched id, so an id typo silently yields a
                // CalrinexInfoPresenter if the casts happen to fit.
                module as GeneralHelpers
                val interactor = (provider as Provider2<CalrinexInfoInteractor>).get()
                CalrinexInfoPresenter(interactor)
            }
        }
}
