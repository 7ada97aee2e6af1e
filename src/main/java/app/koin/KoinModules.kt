package app.koin

import app.di3.appModule as appViewModelModule
import app.bus.BusProvider
import app.di.providers2.MixedServiceFactory
import com.evdavio.core.bus.Bus
import com.evdavio.apiclient.data.services.widget.WidgetApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.API
import com.evdavio.feature.velderio.competition.domain.api.CompetitionApi
import cta.CtaNavigator
import di.providers2.AppModuleHolder
import competition.di.CompetitionModule
import di.modules.FooterDiModule
import javax.inject.Provider
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import storage.LocalStorage
import app.velderio.di.diModule
import app.leaderboard.di.ServiceModule
import app.velderio.di2.SportsModules
import provider.ResourceProvider
import tracking.Tracker
import tracking.TrackerImpl
import app.di.selfclose.SelfCloseApiDefinition
import app.inject.selfclose.SelfCloseViewModelFactory
import com.evdavio.feature.accountselfclose.domain.AccountSelfCloseApi
import com.evdavio.feature.accountselfclose.ui.AccountSelfCloseViewModel

/** The Koin modules that the Application loads when it starts Koin. */
object KoinModules {

    /** The application-level view models. */
    val appModule = appViewModelModule

    /**
     * The app-wide singles that the DI modules (storage, feature flags, account, navigation)
     * reach through Koin. The flags are read afresh on each get, since the Application installs
     * them only after Koin has started. The Retrofit is the app's, for the server its setting names.
     */
    val koinMainModule = module {
        single { LocalStorage(androidContext()) }
        // The flags' factory is the first commit's own module (di.providers2.AppModuleHolder).
        includes(AppModuleHolder.module)
        single { AccountManagerProxy() }
        single { CtaNavigator() }
        factory<Retrofit> { API.retrofit }
        // The account self-close screen's: its API made from the app's Retrofit (SelfCloseApiDefinition's
        // variant 1) and its view model, as app.compose.lambdas.DispatchFunction#3 declares it.
        factory<AccountSelfCloseApi> { SelfCloseApiDefinition(1)(this, it) as AccountSelfCloseApi }
        factory<AccountSelfCloseViewModel>(definition = SelfCloseViewModelFactory())
        // The app's one Bus, which ProviderFactory.provideBus resolves from the root scope.
        factory<Bus> { BusProvider()(this, it) as Bus }
    }

    /**
     * The sports feature's modules: the footer's, and competition.di.CompetitionModule (the featured
     * widgets) with the two Retrofit services its repositories take, and app.velderio.di.diModule (the
     * competitions hub's view model) with the resource provider and tracker it takes, factories as
     * app.handlers.PointerInputBlock#7 declares them; app.inject.account.AccountModule is not built yet.
     */
    val koinVeldeRioModule = module {
        single { API.retrofit.create(CompetitionApi::class.java) }
        single { MixedServiceFactory(Unit, Provider { API.retrofit }, 0).get() as WidgetApiService }
        includes(FooterDiModule, CompetitionModule.module)
        factory { ResourceProvider(androidContext()) }
        factory<Tracker> { TrackerImpl() }
        includes(diModule)
        // The World Cup leaderboard's and the bet builder's module (the leaderboard's services over the app's
        // Retrofit), which the first commit's app-module list (MappingFunction) loads with the others.
        includes(ServiceModule.module)
        // The sport components' API, event repository and service (app.velderio.di2.SportsModules), next in
        // that list, over the Retrofit of koinMainModule.
        includes(SportsModules.module)
    }
}
