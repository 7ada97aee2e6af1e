/*
 * Builds one of ten objects selected by switchId: presenters, use cases, repositories, an
 * interactor, or Retrofit API services. The primary constructor takes any id. The secondary
 * constructor swaps its two arguments into module and provider and fixes the id at 4. Each
 * Retrofit branch casts provider to a different holder type, such as the refresh widget, location,
 * splash, auth or streaming holder. That holder decides which Retrofit instance backs the created
 * service, and the result then goes through ValueProvider.checkProvidesReturn. Only id 4 reads
 * module; every other branch uses provider alone.
 */
package app.di

import app.account.data.AccountDataSource
import app.account.repository.AccountRepository
import app.auth.di.ComponentAssembler
import app.calrinex.CalrinexResultsInteractor
import app.data2.FirelogEventFactory
import app.di4.Factory
import app.di4.Provider2
import app.inbox.legacy.CustomerInboxLegacyPresenter
import app.inbox.ui.CustomerInboxPresenter
import app.location.di.LocationComponentImpl
import app.evtavio.repository.EvtaVioApi
import app.evtavio.usecase.ObserveEvtaVioUseCase
import app.splash.module.SplashModule
import app.velderio.di3.StreamingComponentImpl
import app.widgets.di.RefreshWidgetComponentImpl
import jalvedor.action.ValueProvider
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.apiclient.data.services.account.AuthenticationOauthApiService
import com.evdavio.apiclient.data.services.account.BankingService
import com.evdavio.apiclient.data.services.account.LocationApiService
import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService
import com.evdavio.apiclient.data.services.timetable.TimetableService
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.commons.presentation.di.modules.DispatcherModule
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.account.domain.data.repository.BankingHistoryRepositoryImpl
import retrofit2.Retrofit

// switchId selects which binding get() provides.
class ApiServiceFactory(
    val module: Any,
    val provider: Provider2<*>,
    val switchId: Int
) : Factory<Any> {

    /**
     * The first argument becomes provider and the second becomes module. With id 4 this means
     * provider must yield an AccountDataSource and module an AccountManagerProxy.
     */
    constructor(provider: Provider2<*>, module: Provider2<*>) : this(module, provider, 4)

    /**
     * Any id outside 0..8 builds a CalrinexResultsInteractor.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> {
                // The legacy presenter is resolved first and then assigned through a property,
                // because CustomerInboxPresenter is built with its no-argument constructor.
                val setMessageStatus = provider.get() as CustomerInboxLegacyPresenter
                CustomerInboxPresenter().apply {
                    this.setMessageStatus = setMessageStatus
                }
            }
            1 -> ((provider as RefreshWidgetComponentImpl.RetrofitProvider).get() as Retrofit).create(WidgetApiService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            2 -> ObserveEvtaVioUseCase(provider.get() as EvtaVioApi)
            // For the cast to BankingService to succeed, the MessagingServiceFactory passed in
            // must use switchId 3. That is its branch that creates BankingService from Retrofit.
            3 -> BankingHistoryRepositoryImpl((provider as MessagingServiceFactory).get() as BankingService)
                .also { FirelogEventFactory.checkClassReference(it, "com.evdavio.feature.account.domain.data.repository.BankingHistoryRepositoryMock") }
            // The dispatchers come from a static DispatcherModule call on each get(), not from
            // either of this factory's inputs.
            4 -> AccountRepository(
                provider.get() as AccountDataSource,
                (module as Provider2<*>).get() as AccountManagerProxy,
                DispatcherModule.provideDispatchers()
            )
            5 -> ((provider as LocationComponentImpl.RetrofitProvider).get() as Retrofit).create(LocationApiService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            6 -> ((provider as SplashModule.RetrofitHolder).get() as Retrofit).create(AccountApiService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            7 -> ((provider as ComponentAssembler.RetrofitProvider).get() as Retrofit).create(AuthenticationOauthApiService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            8 -> ((provider as StreamingComponentImpl.ApiServiceProviderImpl).get() as Retrofit).create(TimetableService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            else -> CalrinexResultsInteractor(provider.get() as CalriNexApiService)
        }
    }
}
