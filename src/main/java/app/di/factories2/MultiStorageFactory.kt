/*
 * Builds one of eight storage, login and live-stream objects chosen by switchIndex. Most branches
 * construct a new object around the single value provider yields. Index 1 also takes a
 * LoginRemoteSource from module as a Provider2, and index 2 makes its own DateTimeProvider on each
 * call. Index 5 returns the provider's repository after ImplementationGuard.check, and any index
 * outside 0 to 6 yields a LiveStreamDataFetcher whose apiService is set after construction.
 */
package app.di.factories2

import android.content.Context
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.sports.HomeApiService
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.core.localstorage.SecurePreferences
import guards.ImplementationGuard
import home.BannerRemoteDataSource
import app.di4.Factory
import app.di4.Provider2
import javax.inject.Provider
import livestream.LiveStreamDataFetcher
import app.livestream.LiveStreamInfoFetcher
import login.LoginRemoteDataSource as LoginRemoteSource
import login.LoginWithAppleUseCase
import login.ui.LoginViewModel
import onboarding.DateTimeProvider
import onboarding.PostOnboardSource
import registration.TokenHandler
import sglowmask.PostCustomerFeelingRepositoryImpl
import storage.LocalStorage

class MultiStorageFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchIndex: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (switchIndex) {
            0 -> {
                val apiService = provider.get() as LiveStreamApiService
                LiveStreamInfoFetcher(apiService)
            }
            1 -> {
                // The module is a provider that supplies the remote source. The provider
                // supplies the token handler.
                val loginRemoteSource = (module as Provider2<*>).get() as LoginRemoteSource
                val tokenHandler = provider.get() as TokenHandler
                LoginViewModel(loginRemoteSource, tokenHandler)
            }
            2 -> {
                val storage = provider.get() as LocalStorage
                val dateTimeProvider = DateTimeProvider()
                PostOnboardSource(storage, dateTimeProvider)
            }
            3 -> {
                val context = provider.get() as Context
                // A new SecurePreferences is created on every get(), because this factory keeps no
                // instance between calls.
                SecurePreferences(context)
            }
            4 -> {
                val apiService = provider.get() as HomeApiService
                BannerRemoteDataSource(apiService)
            }
            5 -> {
                val repositoryImpl = provider.get() as PostCustomerFeelingRepositoryImpl
                ImplementationGuard.check(repositoryImpl, "com.evdavio.feature.sglowmask.domain.repository.PostCustomerFeelingRepositoryMock")
                // The guard is given the instance and a class name, and the provider's own object
                // is returned, not a copy or wrapper.
                repositoryImpl
            }
            6 -> {
                val apiService = provider.get() as AuthApiService
                LoginWithAppleUseCase(apiService)
            }
            else -> {
                val apiService = provider.get() as LiveStreamApiService
                // The fetcher is built with 1 and only then given the API service, so the returned
                // object already has apiService assigned.
                val fetcher = LiveStreamDataFetcher(1)
                fetcher.apiService = apiService
                fetcher
            }
        }
    }
}
