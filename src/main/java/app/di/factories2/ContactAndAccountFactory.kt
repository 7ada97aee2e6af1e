/*
 * Builds one of ten dependencies, chosen by switchIndex, each time get() is called. The results
 * are data sources and repositories wrapped around a service taken from provider, Retrofit API
 * services created from a provided Retrofit, or the contact-us navigation built around a Context.
 * The index is fixed at construction, so an instance always builds the same kind of object;
 * indexes 0 to 8 have their own branches, and every other value, negatives included, reaches the
 * market-groups branch. Only index 1 reads module, and each branch casts provider, or what it
 * returns, to the type it expects, so a mismatched wiring throws ClassCastException when get()
 * runs.
 */
package app.di.factories2

import android.content.Context
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.apiclient.data.services.account.DrateTraApiService
import com.evdavio.apiclient.data.services.pelladex.PellaDexService
import com.evdavio.apiclient.data.services.inplay.EventLevelApiService
import com.evdavio.apiclient.data.services.sports.VelderioApiService
import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl_Factory
import com.evdavio.feature.contactus.ui.presentation.navigation.ContactUsNavigationImpl
import com.evdavio.feature.renbelor.zone.domain.api.CtcRetrofitService
import ctc.CtcRepositoryImpl
import eventlevel.MarketUpdateDataSource
import app.di4.Factory
import app.di4.Provider2
import javax.inject.Provider
import dagger.internal.Preconditions
import registration.RegistrationDataRemoteSource
import retrofit2.Retrofit
import search.SearchFeatureRepository
import searchfeature.SearchFeatureStateInteractor
import sources.BetBuilderDataSource
import sportsdata.BetMarketGroupsByEventService

class ContactAndAccountFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchIndex: Int
) : Factory<Any> {

    /**
     * Branches that call a constructor return a new object on every call, while the Retrofit
     * branches return whatever Retrofit.create yields once the null check passes.
     */
    override fun get(): Any {
        return when (switchIndex) {
            0 -> {
                val apiService = provider.get() as EventLevelApiService
                MarketUpdateDataSource(apiService)
            }
            1 -> {
                // The module is a provider yielding the Retrofit service. The provider
                // yields the push gateway service.
                val ctcRetrofitService = (module as Provider<*>).get() as CtcRetrofitService
                val pushGatewayService = provider.get() as PushGatewayService
                CtcRepositoryImpl(ctcRetrofitService, pushGatewayService)
            }
            2 -> {
                val retrofit = provider.get() as Retrofit
                val service: AccountApiService = retrofit.create(AccountApiService::class.java)
                // checkNotNullFromProvides throws NullPointerException if create returned null and
                // otherwise lets the service through, so the method never returns null.
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            3 -> {
                // Here provider itself, not the value it yields, must be
                // ContactUsRepositoryImpl_Factory; that factory's get() builds the repository.
                val contactUsRepositoryImpl: ContactUsRepositoryImpl = (provider as ContactUsRepositoryImpl_Factory).get()
                // Unlike the obrevo repository, this one goes through requireProvided rather
                // than ImplementationGuard.
                Preconditions.checkNotNullFromProvides(contactUsRepositoryImpl)
                contactUsRepositoryImpl
            }
            4 -> {
                val context = provider.get() as Context
                ContactUsNavigationImpl(context)
            }
            5 -> {
                val retrofit = provider.get() as Retrofit
                val service: DrateTraApiService = retrofit.create(DrateTraApiService::class.java)
                Preconditions.checkNotNullFromProvides(service)
                service
            }
            6 -> {
                val searchFeatureRepository = provider.get() as SearchFeatureRepository
                SearchFeatureStateInteractor(searchFeatureRepository)
            }
            7 -> {
                val apiService = provider.get() as RegistrationApiService
                RegistrationDataRemoteSource(apiService)
            }
            8 -> {
                val apiService = provider.get() as PellaDexService
                BetBuilderDataSource(apiService)
            }
            else -> {
                val apiService = provider.get() as VelderioApiService
                // The service is constructed with 1 and only then given its API service through
                // the property, so the object returned already has apiService assigned.
                val marketGroupsService = BetMarketGroupsByEventService(1)
                marketGroupsService.apiService = apiService
                marketGroupsService
            }
        }
    }
}
