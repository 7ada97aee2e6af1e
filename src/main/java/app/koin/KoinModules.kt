package app.koin

import app.di3.appModule as appViewModelModule
import app.bus.BusProvider
import app.handlers.PointerInputBlock
import com.evdavio.core.bus.Bus
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.API
import cta.CtaNavigator
import di.providers2.AppModuleHolder
import di.modules.FooterDiModule
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import storage.LocalStorage
import app.velderio.di.diModule
import app.leaderboard.di.ServiceModule
import app.velderio.di2.SportsModules
import app.di.selfclose.SelfCloseApiDefinition
import app.inject.selfclose.SelfCloseViewModelFactory
import com.evdavio.feature.accountselfclose.domain.AccountSelfCloseApi
import com.evdavio.feature.accountselfclose.ui.AccountSelfCloseViewModel
import app.di.factories2.MultiFeatureFactory
import app.di.factories2.ServiceFactory
import app.navigation3.GetNavigationItemsUseCase
import app.navigation3.IconResolver
import app.navigation3.NavigationItemFactory
import app.navigationdata.NavigationRepositoryImpl
import com.evdavio.apiclient.data.services.sports.HomeApiService
import javax.inject.Provider
import navigationdata.NavigationItemsRepositoryFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import sports.SportsMenuViewModel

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
     * The sports feature's modules: the footer's, and the competitions' (app.handlers.PointerInputBlock's
     * module bodies: the featured widgets' two Retrofit services, repositories and use cases, and the
     * resource provider and tracker) with app.velderio.di.diModule (the competitions hub's view model
     * over them); app.inject.account.AccountModule is not built yet.
     */
    val koinVeldeRioModule = module {
        PointerInputBlock(8)(this)
        includes(FooterDiModule)
        PointerInputBlock(7)(this)
        includes(diModule)
        // The World Cup leaderboard's and the bet builder's module (the leaderboard's services over the app's
        // Retrofit), which the first commit's app-module list (MappingFunction) loads with the others.
        includes(ServiceModule.module)
        // The sport components' API, event repository and service (app.velderio.di2.SportsModules), next in
        // that list, over the Retrofit of koinMainModule.
        includes(SportsModules.module)
        // The sports home's (SportsHomeFragment): its service (MultiFeatureFactory's kind 4, over the app's Retrofit), and
        // its sports menu's view model over NavigationItemFactory (as AppServiceFactory's kind 2 builds it) and
        // GetNavigationItemsUseCase (ServiceFactory's kind 2, over the navigation repository of that service).
        factory<HomeApiService> { MultiFeatureFactory(Unit, Provider { get<Retrofit>() }, 4).get() as HomeApiService }
        viewModel {
            val service: HomeApiService = get()
            val repository = object : NavigationItemsRepositoryFactory {
                override fun get(): Any = NavigationRepositoryImpl(service)
            }
            SportsMenuViewModel(NavigationItemFactory(IconResolver(), null), ServiceFactory(Unit, repository, 2).get() as GetNavigationItemsUseCase)
        }
    }
}
