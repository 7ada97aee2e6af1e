/*
 * Builds one dependency per get() call, picking the recipe by providerIndex and reading its input
 * from positional, which each branch casts to the type it expects. Index 0 reuses
 * FeatureFlagProvider.provideFeatureFlag, indices 1, 2 and 6 call get() on an injected factory and
 * wrap the result, and index 4 builds a Retrofit service. This class keeps no cached result, so
 * every call builds or resolves again.
 */
package di.providers2

import account.AccountRemoteRepository as AccountRemoteDataSource
import accountdi.AccountApiModule
import app.di.services.CasinoRepository
import app.di.services.ServiceFactory
import jalvedor.action.ValueProvider
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.enhancedoutcomes.EnhancedOffersService
import com.squareup.picasso.Picasso as r_2
import enhancedoffers.EnhancedOffersModule
import retrofitproviders.RetrofitFactory
import flagged.FeatureToggleProvider as FeatureToggleChecker
import imageloading.ImageLoader
import imagemodules.InjectionModule
import app.di4.Factory
import app.di10.KoinProvider
import app.di.providers2.LiveStreamModule
import app.casino.lobby.LobbyRepositoryHolder
import myaccount.MyAccountTranslations
import app.adapters.AccountModule
import app.livestream.StreamAnalyticsTracker

// The index selects which dependency is built.
class DependencyProvider(val positional: Any?, val providerIndex: Int) : Factory<Any> {

    /**
     * The owner argument is not stored; only the factory becomes positional.
     */
    constructor(owner: Any?, factory: Factory<*>, providerIndex: Int) : this(factory, providerIndex)

    override fun get(): Any {
        return when (providerIndex) {
            0 -> {
                val flag = FeatureFlagProvider.provideFeatureFlag((positional as FeatureFlagProvider).dependency as KoinAccess)
                FeatureToggleChecker(flag)
            }
            1 -> LobbyRepositoryHolder((positional as ServiceFactory).get() as CasinoRepository)
            2 -> ImageLoader((positional as InjectionModule).get() as r_2)
            3 -> {
                val koinProvider = positional as KoinProvider
                // The translations get the application context and the fully qualified
                // MainActivity class name.
                val name = MainActivity::class.java.name
                MyAccountTranslations(koinProvider.applicationContext, name)
            }
            4 -> {
                // The Retrofit instance comes from RetrofitFactory's module, and the service is
                // created from the EnhancedOffersService interface and checked before it is
                // returned.
                val retrofit = RetrofitFactory.provideRetrofit((positional as RetrofitFactory).module as AccountModule)
                val service = retrofit.create(EnhancedOffersService::class.java)
                ValueProvider.checkProvidesReturn(service)
                return service
            }
            5 -> {
                val result = (positional as EnhancedOffersModule).offersStore
                with(ValueProvider) { result.requireNonNullWithMessage("Cannot return null from a non-@Nullable @Provides method") }
                result
            }
            6 -> AccountRemoteDataSource((positional as AccountApiModule.AccountServiceProvider).get() as AccountApiService)
            else -> {
                positional as LiveStreamModule
                StreamAnalyticsTracker()
            }
        }
    }
}
