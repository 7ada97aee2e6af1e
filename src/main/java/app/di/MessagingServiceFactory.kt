/*
 * Builds one of seven objects selected by switchId: a message list interactor, Retrofit widget,
 * banking and site options services, a messaging presenter, permission storage, or an info
 * interactor. Only id 2 reads module; the other branches use provider, cast to the Retrofit or
 * storage holder they need. Retrofit-created services go through
 * ValueProvider.checkProvidesReturn. ApiServiceFactory id 3 relies on this factory with id 3 to
 * supply its BankingService.
 */
package app.di

import app.calrinex.CalrinexInfoInteractor
import app.di4.Factory
import app.di4.Provider2
import app.injection.MessagingPresenter
import app.injection.MessagingState
import app.injection.MessagingStateProvider
import app.network.BankingComponent
import app.permission.PermissionStorage
import app.splash.module.SplashModule
import app.sources.BalanceSource
import app.widgets.di.LiveRefreshWidgetComponentImpl
import jalvedor.action.ValueProvider
import com.evdavio.apiclient.data.services.account.BankingService
import com.evdavio.apiclient.data.services.account.CustomerInboxLegacyApiService
import com.evdavio.apiclient.data.services.calrinex.CalriNexApiService
import com.evdavio.apiclient.data.services.common.SiteOptionsApiService
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.feature.inbox.domain.interactors.GetMessagesList
import retrofit2.Retrofit
import zendesk.classic.messaging.d_2

// switchId selects which binding get() provides.
class MessagingServiceFactory(
    val module: Any,
    val provider: Provider2<*>,
    val switchId: Int
) : Factory<Any> {
    /**
     * Any id outside 0..5 builds a CalrinexInfoInteractor.
     */
    override fun get(): Any {
        return when (switchId) {
            0 -> GetMessagesList(provider.get() as CustomerInboxLegacyApiService)
            1 -> ((provider as LiveRefreshWidgetComponentImpl.RetrofitProvider).get() as Retrofit).create(WidgetApiService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            // Id 2 needs module to be a MessagingStateProvider. The second argument is provider's
            // value cast to d_2.
            2 -> MessagingPresenter(
                (module as MessagingStateProvider).get() as MessagingState,
                provider.get() as d_2,
            )
            // A BankingComponent.RetrofitProvider supplies the Retrofit instance behind this
            // BankingService.
            3 -> ((provider as BankingComponent.RetrofitProvider).get() as Retrofit).create(BankingService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            4 -> ((provider as SplashModule.RetrofitHolder).get() as Retrofit).create(SiteOptionsApiService::class.java)
                .also { ValueProvider.checkProvidesReturn(it) }
            // The BalanceSource comes from a SplashModule.LocalStorageHolder, the same holder type
            // that AccountServiceFactory id 6 reads.
            5 -> PermissionStorage((provider as SplashModule.LocalStorageHolder).get() as BalanceSource)
            else -> CalrinexInfoInteractor(provider.get() as CalriNexApiService)
        }
    }
}
