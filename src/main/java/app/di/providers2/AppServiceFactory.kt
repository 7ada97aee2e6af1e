/*
 * Builds one of several API services and helpers on demand, with the integer kind fixed at
 * construction deciding which. Each get() call runs the when on kind, takes its dependency from
 * provider (and, for kind 5, also from module), then either has Retrofit create a service
 * interface or constructs an object around that dependency. Because module and provider are typed
 * loosely, each branch casts them to the types it expects, so a kind paired with the wrong objects
 * fails with ClassCastException only when get() runs. This class keeps nothing between calls, and
 * repeated get() calls construct new objects.
 */
package app.di.providers2

import accountapi.AppModule
import apiservices.BetslipServiceModule
import app.auth.di.AuthFragmentsComponent
import jalvedor.action.ValueProvider
import app.casino.lobby.UpdateCategoriesFlagUseCase
import app.casino.lobby.UpdateLobbyCategoryUseCase
import app.contactus.di.ContactUsComponent
import app.di.portal.ClientBuilder
import app.di10.KoinProvider
import app.di4.Factory
import app.di4.Provider2
import app.reflection.typequalifiers.ApiModule
import app.sharing.SharingFactoryProvider
import app.velderio.di3.PellaDexComponentImpl
import app.widgets.di.WidgetRetrofitFactory
import appcontext.ContextHelper
import android.content.Context
import auth.AuthTokenRepository
import pelladex.TemplateTranslator
import cdn.CdnDomainProvider
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.apiclient.data.services.account.AuthApiService
import com.evdavio.apiclient.data.services.contactus.ContactUsService
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.velderio.domain.data.services.pelladex.PellaDexTemplateTranslationImpl
import com.evdavio.pgate.data.services.inplay.PushGatewayEssentialScoreboard
import localstore.DelegateStore
import lobby.FeatureFlagProvider
import portalsupport.ContextHolder
import pushgateway.ModuleProvider
import raf.RafComponent
import retrofit2.Retrofit
import schedulers.Scheduler
import obrevo.di.GamblingSupportComponentImpl
import upload.ContextModule

/**
 * Kinds 0 to 8 each have their own branch in get(), and any other value falls through to the push
 * gateway scoreboard.
 */
class AppServiceFactory(val module: Any, val provider: Provider2<*>, val kind: Int) : Factory<Any> {
    override fun get(): Any {
        return when(kind) {
            1 -> {
                // ContextHolder is given the application context rather than the supplied context
                // itself, so it does not hold a reference to a shorter-lived context.
                val context = (provider as GamblingSupportComponentImpl.ContextProvider).get() as Context
                val module = module as ClientBuilder
                ContextHolder(context.applicationContext)
            }
            2 -> {
                val retrofit = (provider as ContactUsComponent.RetrofitProvider).get() as Retrofit
                val module = module as BetslipServiceModule
                // Retrofit generates the ContactUsService implementation from the interface, and
                // the result goes through ValueProvider.checkProvidesReturn before it is returned.
                val service = retrofit.create(ContactUsService::class.java)
                ValueProvider.checkProvidesReturn(service)
                service
            }
            3 -> {
                // This is the same pattern as kind 2, using AccountApiService on the Retrofit from
                // AppModule.RetrofitProvider.
                val retrofit = (provider as AppModule.RetrofitProvider).get() as Retrofit
                val module = module as BetslipServiceModule
                val service = retrofit.create(AccountApiService::class.java)
                ValueProvider.checkProvidesReturn(service)
                service
            }
            5 -> {
                // Here module is itself a provider: the use case comes from module and the
                // FeatureFlag comes from provider.
                val flag = (module as Provider2<*>).get() as UpdateLobbyCategoryUseCase
                val feature = (provider as FeatureFlagProvider).get() as FeatureFlag
                UpdateCategoriesFlagUseCase(flag, feature)
            }
            0 -> {
                val retrofit = (provider as WidgetRetrofitFactory).get() as Retrofit
                val module = module as BetslipServiceModule
                val service = retrofit.create(WidgetApiService::class.java)
                ValueProvider.checkProvidesReturn(service)
                service
            }
            6 -> {
                // The provider's Context is passed on as it is, unlike kind 1, which switches to
                // the application context.
                val b = (provider as RafComponent.ContextProviderHolder).get() as Context
                val module = module as ContextModule
                ContextHelper(b)
            }
            7 -> {
                // The provider yields an AuthApiService directly rather than a Retrofit, so no
                // service is created here.
                val retrofit = (provider as AuthFragmentsComponent.AccountRepositoryProvider).get() as AuthApiService
                val module = module as ValueProvider
                AuthTokenRepository(retrofit)
            }
            8 -> {
                val file = (provider as PellaDexComponentImpl.ConfigRepositoryProvider).get() as Scheduler
                val module = module as ApiModule
                // A new PellaDexTemplateTranslationImpl is made on each call and passed alongside
                // the Scheduler from the provider.
                TemplateTranslator(file, PellaDexTemplateTranslationImpl())
            }
            4 -> {
                val sharingFactory = SharingFactoryProvider.Companion
                // The repository comes from the companion's resolveRepository applied to the
                // provider's delegate store, and the string under CDN_DOMAIN_PREF_KEY is read once
                // per get(), so each CdnDomainProvider receives the value stored at that moment.
                val delegate = (provider as SharingFactoryProvider).delegate as DelegateStore
                val repository = sharingFactory.resolveRepository(delegate)
                val module = module as KoinProvider
                val string = repository.getString("CDN_DOMAIN_PREF_KEY")
                val a = module.applicationContext
                CdnDomainProvider(a, string)
            }
            else -> {
                // This is the fallback for every kind not matched above: provider is not cast to a
                // specific provider class, and only its result is cast to WebSocketService.
                val retrofit = provider.get() as WebSocketService
                val module = module as ModuleProvider
                PushGatewayEssentialScoreboard(retrofit)
            }
        }
    }
}
