/*
 * Creates repositories, view models and API services for kinds 0 to 8 plus a fallback. get() casts
 * module and provider to the types the chosen branch expects, reads dependencies from them, and
 * passes those to a constructor or to Retrofit. Kinds 3 and 7 build an account manager the same
 * way, through AccountManagerProvider.provideAccountManagerProxy on the AccountManagerModule held
 * in an AccountManagerProvider's dependency, but kind 3 reads it from provider and kind 7 from
 * module. A wrong pairing of kind and objects throws ClassCastException when get() runs, not at
 * construction.
 */
package app.di.providers2

import address.AddressApi
import address.AddressRepository
import address.AddressRepositoryProvider
import addressapi.AddressApiProvider
import signup.addressfinder.AddressFinderViewModel
import apiservices.BetslipServiceModule
import app.auth.di.AuthFragmentsComponent
import app.jalvedor.JalvedorInfoLoader
import jalvedor.action.ValueProvider
import app.di.ApiServiceFactory
import app.di4.Factory
import app.di4.Provider2
import app.di9.MainActivityComponent
import app.syvetro.outcome.PushOutcomeRepository
import app.reflection.typequalifiers.ApiModule
import app.widgets.di.InPlayWidgetComponentImpl
import auth.SessionRepository
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.apiclient.data.services.contactus.ContactUsService
import com.evdavio.apiclient.data.services.widget.InPlayWidgetApiService
import com.evdavio.commons.presentation.di.modules.AccountManagerModule
import com.evdavio.feature.referafriend.domain.data.repository.RafRepositoryImpl_Factory
import com.evdavio.feature.velderio.domain.data.repository.pelladex.RepositoryComposerState
import com.evdavio.feature.velderio.domain.data.storage.pelladex.PellaDexPreferencesLocalStorage
import com.evdavio.raf.v2.data.RafRepository
import com.braintreepayments.api.t0_2
import contactus.ContactUsSubmitter
import coroutines.CoroutineScope
import di.providers2.AccountManagerProvider
import javax.inject.Provider
import preferences.AccountPreferences
import rafproxy.RafProxyRepository
import remoteapi.ApiConfig
import remoteapi.ApiRepository
import retrofit2.Retrofit
import upload.ContextModule

class RepositoryFactory(val module: Any, val provider: Provider<*>, val kind: Int) : Factory<Any> {
    override fun get(): Any {
        return when(kind) {
            0 -> {
                val retrofit = (provider as InPlayWidgetComponentImpl.AppComponentProvider).get() as Retrofit
                val module = module as t0_2
                // Retrofit creates the InPlayWidgetApiService implementation, which passes through
                // ValueProvider.checkProvidesReturn before it is returned.
                val service = retrofit.create(InPlayWidgetApiService::class.java)
                ValueProvider.checkProvidesReturn(service)
                service
            }
            1 -> {
                // provider is declared as a javax Provider but must be a Provider2 for this
                // branch.
                val service = (provider as Provider2<*>).get() as ContactUsService
                val module = module as BetslipServiceModule
                ContactUsSubmitter(service)
            }
            2 -> {
                val retrofit = (provider as Provider<*>).get() as JalvedorApiServices
                val module = module as BetslipServiceModule
                JalvedorInfoLoader(retrofit)
            }
            3 -> {
                // The RafRepository comes from module, while the account manager is built from
                // provider's dependency.
                val liveData = (module as Provider<*>).get() as RafRepository
                val source = (provider as AccountManagerProvider).dependency as AccountManagerModule
                val accountManager = AccountManagerProvider.provideAccountManagerProxy(source)
                RafProxyRepository(liveData, accountManager)
            }
            4 -> {
                // The factory's product is returned as it is, not wrapped, after the same check
                // used for Retrofit services.
                val helper = (provider as RafRepositoryImpl_Factory).get()
                val module = module as ContextModule
                ValueProvider.checkProvidesReturn(helper)
                helper
            }
            5 -> {
                // Two providers supply the view model's inputs, and since it is constructed here,
                // each get() gives a separate instance.
                val apiService = (module as AddressRepositoryProvider).get() as AddressRepository
                val service = (provider as AddressApiProvider).get() as AddressApi
                AddressFinderViewModel(apiService, service)
            }
            6 -> {
                // Takes the same ApiConfig and CoroutineScope inputs as SportsServiceFactory kind
                // 3, which builds an ApiSource instead.
                val repoHelper = (module as Provider<*>).get() as ApiConfig
                val service = (provider as MainActivityComponent.DependencyProvider).get() as CoroutineScope
                ApiRepository(repoHelper, service)
            }
            7 -> {
                // This is the reverse of kind 3: the account module comes from module, and
                // provider supplies the AccountPreferences.
                val source = (module as AccountManagerProvider).dependency as AccountManagerModule
                val accountManager = AccountManagerProvider.provideAccountManagerProxy(source)
                val preference = (provider as ApiServiceFactory).get() as AccountPreferences
                PushOutcomeRepository(accountManager, preference)
            }
            8 -> {
                // Uses the same AuthApiService provider type as AppServiceFactory kind 7 and
                // ServiceProviderFactory kind 4, and each of them wraps it in a different class.
                val retrofit = (provider as AuthFragmentsComponent.AccountRepositoryProvider).get() as AuthApiService
                val module = module as ValueProvider
                SessionRepository(retrofit)
            }
            else -> {
                // Any kind outside 0 to 8 ends here.
                val storage = (provider as Provider2<*>).get() as PellaDexPreferencesLocalStorage
                val module = module as ApiModule
                RepositoryComposerState(storage)
            }
        }
    }
}
