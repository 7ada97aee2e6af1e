/*
 * Builds one of six objects chosen by kind: a Retrofit widget service, a portal card repository,
 * and several repositories and a reducer that wrap a single dependency. Each branch reads its
 * dependency from provider, and kind 3 also reads one from module; the other branches only cast
 * module to confirm its type. This factory keeps no result between get() calls.
 */
package app.di.providers2

import app.auth.di.AuthFragmentsComponent
import jalvedor.action.ValueProvider
import app.data2.FirelogEventFactory
import app.di.portal.ConfigBuilder
import app.di4.Factory
import app.di4.Provider2
import app.syvetro.outcome.OffersOutcomeRepository
import app.reflection.typequalifiers.ApiModule
import app.widgets.di.WidgetRetrofitProvider
import auth.AuthRepositoryImpl
import pelladex.StateReducer
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.commons.presentation.di.modules.AccountManagerModule
import com.evdavio.feature.offers.data.OffersRepository
import com.evdavio.feature.obrevo.domain.data.repository.PortalCardRepositoryImpl_Factory
import contactus.ContactUsRepositoryImpl
import contactus.local.ContactUsLocalSource
import di.providers2.AccountManagerProvider
import javax.inject.Provider
import retrofit2.Retrofit

class ServiceProviderFactory(val module: Any, val provider: Provider<*>, val kind: Int) : Factory<Any> {
    override fun get(): Any {
        return when(kind) {
            0 -> {
                // Creates WidgetApiService as AppServiceFactory kind 0 does, but from a
                // WidgetRetrofitProvider and with module typed as CouponUtils.
                val retrofit = (provider as WidgetRetrofitProvider).get() as Retrofit
                val module = module as CouponUtils
                val service = retrofit.create(WidgetApiService::class.java)
                ValueProvider.checkProvidesReturn(service)
                service
            }
            1 -> {
                // The factory's product is passed, together with a fully qualified class name, to
                // FirelogEventFactory.checkClassReference, then returned unchanged.
                val unmocked = (provider as PortalCardRepositoryImpl_Factory).get()
                val module = module as ConfigBuilder
                FirelogEventFactory.checkClassReference(unmocked, "com.evdavio.feature.obrevo.domain.data.repository.PortalCardRepositoryMock")
                unmocked
            }
            2 -> {
                val source = (provider as Provider2<*>).get() as ContactUsLocalSource
                val module = module as ApiModule
                ContactUsRepositoryImpl(source)
            }
            3 -> {
                // Uses the same account-manager lookup as RepositoryFactory kind 3, combined here
                // with an OffersRepository from module.
                val cache = (module as Provider<*>).get() as OffersRepository
                val source = (provider as AccountManagerProvider).dependency as AccountManagerModule
                val accountManager = AccountManagerProvider.provideAccountManagerProxy(source)
                OffersOutcomeRepository(cache, accountManager)
            }
            4 -> {
                val retrofit = (provider as AuthFragmentsComponent.AccountRepositoryProvider).get() as AuthApiService
                val module = module as ValueProvider
                AuthRepositoryImpl(retrofit)
            }
            else -> {
                // This is the fallback for kinds other than 0 to 4, and provider must yield a
                // PellaDexService.
                val retrofit = (provider as Provider<*>).get() as PellaDexService
                val module = module as ApiModule
                StateReducer(retrofit)
            }
        }
    }
}
