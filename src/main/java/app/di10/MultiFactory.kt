/*
 * Dispatches one get method across six unrelated builds, selected by the kind given at
 * construction: a game launcher action, a sign-up repository, a location-permission use case, a
 * casino search use case, an auth repository, and a live stream repository for any kind outside 0
 * to 4. The provider's result is cast to the type the chosen branch needs. Only kinds 0 and 2 read
 * module, and each casts it to a different type.
 */
package app.di10

import app.di4.Factory
import authdata.AuthApiRepository
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.feature.casino.domain.GameLauncher
import com.evdavio.feature.splash.domain.usecases.location.IsUserLocationAllowedUseCase
import com.evdavio.feature.splash.domain.usecases.location.UserLocationPolicy
import com.evdavio.signup.data.api.services.SignUpApiService
import com.evdavio.signup.data.repositories.SignUpDataInMemoryCache
import com.evdavio.signup.data.repositories.SignUpRetrofitRepository
import gamelaunch.GameLauncherAction
import livestream.LiveStreamRepositoryImpl
import locationconfig.LocationConfigUseCaseHandler
import location.provider.LocationProvider
import locationproviders.LocationProviderFactory
import app.search.data.SearchRepository
import searchdomain.CasinoSearchUseCase
import javax.inject.Provider

class MultiFactory(
    val module: Any?,
    val provider: Provider<*>,
    val kind: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (kind) {
            0 -> {
                val launcher = provider.get() as GameLauncher
                val koinProvider = module as KoinProvider
                val name = MainActivity::class.java.name
                GameLauncherAction(koinProvider.applicationContext, name, launcher)
            }
            1 -> {
                val service = provider.get() as SignUpApiService
                // Each call creates its own cache instance instead of reusing one.
                val cache = SignUpDataInMemoryCache()
                SignUpRetrofitRepository(service, cache)
            }
            2 -> {
                val policy = UserLocationPolicy()
                // Here module must be a LocationProviderFactory, not a KoinProvider as in kind 0,
                // and the location provider is fetched from it on every call.
                val locationProvider = (module as LocationProviderFactory).get() as LocationProvider
                val locationConfig = provider.get() as LocationConfigUseCaseHandler
                IsUserLocationAllowedUseCase(policy, locationProvider, locationConfig)
            }
            3 -> {
                val repository = provider.get() as SearchRepository
                CasinoSearchUseCase(repository)
            }
            4 -> {
                val service = provider.get() as AuthApiService
                AuthApiRepository(service)
            }
            else -> {
                val service = provider.get() as LiveStreamApiService
                LiveStreamRepositoryImpl(service)
            }
        }
    }
}
