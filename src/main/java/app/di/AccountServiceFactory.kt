/*
 * Builds one of ten dependency objects chosen by switchId, which is fixed at construction:
 * repositories, an interactor, or Retrofit API services. get() takes each input from provider, and
 * for ids 1 and 6 also from module, casting both the holder and the value it returns to the types
 * that branch expects. Services created from a Retrofit instance are passed to
 * ValueProvider.checkProvidesReturn, and the withdrawal repository to
 * FirelogEventFactory.checkClassReference, before they are returned. Any id outside 0..8,
 * negatives included, builds a TimetableRepository.
 */
package app.di

import app.cashier.data.CashierRepository
import app.cashier.withdrawal.WithdrawalRepositoryImpl
import app.data2.FirelogEventFactory
import app.di.factories2.ServiceFactory
import app.di4.Factory
import app.di4.Provider2
import app.inbox.legacy.CustomerInboxLegacyRepository
import app.injection.ServiceProvider
import app.registration3.AccountData
import app.search.data.SearchRepository
import app.search.data.SearchRepositoryProvider
import app.search.domain.SearchInteractor
import app.search.history.SearchHistory
import app.search.history.SearchHistoryProvider
import app.siteoptions.SiteOptionsRepository
import app.splash.module.SplashModule
import app.sources.BalanceSource
import app.timetable.TimetableRepository
import jalvedor.action.ValueProvider
import com.evdavio.apiclient.data.services.account.AuthenticationOauthApiService
import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import com.evdavio.apiclient.data.services.common.SiteOptionsApiService
import com.evdavio.apiclient.data.services.timetable.TimetableService
import com.evdavio.feature.cashier.domain.data.api.CashierApiService
import com.evdavio.feature.evtavio.domain.data.remote.EvtaVioApiService
import com.evdavio.feature.splash.domain.service.AmbassadorService
import javax.inject.Provider
import location.repository.LocationStatusRepository
import retrofit2.Retrofit

// switchId selects which binding get() provides.
class AccountServiceFactory(
    val module: Any,
    val provider: Provider<*>,
    val switchId: Int
) : Factory<Any> {
    /**
     * Casts happen only here, so a provider or module of the wrong type throws ClassCastException
     * on the first get() call, not when the factory is constructed.
     */
    override fun get(): Any {
        return when (switchId) {
            // Id 0 calls get() on the plain javax Provider with no cast on the holder, so any
            // provider type works as long as it yields a CustomerInboxLegacyApiService.
            0 -> CustomerInboxLegacyRepository(provider.get() as CustomerInboxLegacyApiService )
            // This branch needs module to be a SearchHistoryProvider and provider to be a
            // SearchRepositoryProvider.
            1 -> SearchInteractor((module as SearchHistoryProvider).get() as SearchHistory, (provider as SearchRepositoryProvider).get() as SearchRepository)
            // Retrofit.create returns an implementation of the service interface, so the result
            // depends on which Retrofit instance the Provider2 supplies.
            2 -> ((provider as Provider2<*>).get() as Retrofit).create(EvtaVioApiService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            // The check receives the built repository together with the fully qualified name of a
            // mock class, given as a string.
            3 -> WithdrawalRepositoryImpl((provider as ServiceFactory).get() as CashierApiService)
                .also { FirelogEventFactory.checkClassReference(it, "com.evdavio.feature.cashier.domain.repository.WithdrawalRepositoryMock")}
            // Id 4 constructs nothing; it returns whatever the ServiceProvider yields, cast to
            // LocationStatusRepository.
            4 -> (provider as ServiceProvider).get() as LocationStatusRepository
            5 -> ((provider as SplashModule.RetrofitHolder).get() as Retrofit).create(AmbassadorService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            // Id 6 combines two sources: the API service comes from module and the BalanceSource
            // from a SplashModule.LocalStorageHolder.
            6 -> SiteOptionsRepository(
                (module as Provider2<*>).get() as SiteOptionsApiService,
                (provider as SplashModule.LocalStorageHolder).get() as BalanceSource
            )
            7 -> CashierRepository((provider as ServiceFactory).get() as CashierApiService)
            8 -> AccountData(provider.get() as AuthenticationOauthApiService)
            else -> TimetableRepository((provider as Provider2<*>).get() as TimetableService)
        }
    }
}
