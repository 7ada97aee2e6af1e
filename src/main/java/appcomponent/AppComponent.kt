package appcomponent

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat
import com.evdavio.commons.domain.state.AppState
import app.sources.BalanceSource
import app.ui.messages.AndroidMessenger
import app.ui.messages.CustomNotification
import app.di4.Provider2
import app.jalvedor.RefreshBetsUseCase
import app.syvetro.outcome.OutcomeHolder
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import com.evdavio.apiclient.data.services.referafriend.RafApiService
import com.evdavio.feature.offers.data.OffersRepository
import com.evdavio.raf.v2.data.RafRepository
import com.evdavio.commons.presentation.di.modules.ApplicationModule
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import session.SessionSource
import app.di9.MainActivityViewModelProvider
import app.init.AppContext
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.API
import com.evdavio.core.api.PushGatewayServiceModule
import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import coredi.CoreComponent
import coreproviders.AccountManagerProxyFactory
import cta.CtaNavigator
import ctcdi.CtcModule
import kotlinx.coroutines.CoroutineScope
import network.NetworkModule
import org.koin.core.component.get
import retrofit2.Retrofit
import retrofitfactory.RetrofitFactory
import java.lang.ref.WeakReference

/**
 * The app-wide component: the services and providers that the feature components and the
 * Application's wiring take. Built once, by the Application's dependencies.
 */
class AppComponent(@JvmField val application: Application) : CoreComponent, app.injection2.AppComponent, MainActivityViewModelProvider,
    app.components.CasinoLobbyComponent, app.components.CasinoCategoryComponent, ComponentContext {
    /** Read on use: the dependencies build this component first, then the modules it reads. */
    private val deps get() = (application as AppContext).getDeps()
    override fun bus(): Bus = Bus.getInstance()
    override fun webSocketService(): WebSocketService = API.pushGatewayService
    override fun brandId(): String = deps.brandId()
    override fun accountManagerProxy(): AccountManagerProxy = AccountManagerProxyFactory.provideAccountManagerProxy(deps.accountModule)
    override fun retrofit(): Retrofit = API.retrofit
    fun coroutineScope(): CoroutineScope = deps.appCoroutineScope()
    /** The push gateway's flows, over the app's one push socket. */
    @JvmField val pushGatewayServiceFactory = PushGatewayServiceModule_ProvidePushGatewayServiceFactory.create(PushGatewayServiceModule())
    /** The network module that the notifications bindings take. */
    @JvmField val networkClient = NetworkModule()
    /** The crack-the-code zone's module, which the zone's bindings take. */
    @JvmField val dispatchers = CtcModule()
    /** The Retrofit binding of [networkClient], which the zone's API service takes. */
    @JvmField val schedulers = RetrofitFactory(networkClient)
    /** The app bus's binding. */
    @JvmField val contextFactory = CoreComponent.BusProvider(this)
    /** The signed-in account's manager. */
    @JvmField val accountManagerProxyFactory = CoreComponent.AccountManagerProxyProvider(this)
    /** The app's one CTA navigator, the one the Application registers the processors on. */
    @JvmField val ctaNavigatorFactory = object : Provider2<CtaNavigator> {
        override fun get(): CtaNavigator = deps.navigationModule.get()
    }
    /** The screens' view models, built by the screens' component over this one. */
    private val screens by lazy { app.di9.AppComponent2(this) }
    /** The main screen's view model, over the server's top navigation. */
    override fun getMainActivityViewModel() = screens.mainActivityViewModel()
    /** The main screen's bottom bar's view model, over the server's items and the open bets count. */
    fun bottomBarViewModel() = screens.bottomBarViewModel()
    /** The running app's state: its id and version from its package, and the start screen's state. */
    @JvmField val appState = application.packageManager.getPackageInfo(application.packageName, 0).let {
        AppState(application.packageName, it.versionName.orEmpty(), PackageInfoCompat.getLongVersionCode(it).toInt())
    }
    override val accountManager: AccountManagerProxy get() = accountManagerProxy()
    override val bus: Bus get() = bus()
    override val retrofit: Retrofit get() = retrofit()
    override val webSocketService: WebSocketService get() = webSocketService()
    /** The customer's balance store. */
    override val sessionRepository = BalanceSource()
    /** Toasts from the app's context; the snackbars take the view they show on. */
    override val navigationRepository: CustomNotification = AndroidMessenger(WeakReference(application))
    /** The betslip's one refresh use case, shared by the betslip and the app's lifecycle callbacks. */
    @JvmField val refreshBetsUseCase: Factory<RefreshBetsUseCase> = InstanceFactory.create(RefreshBetsUseCase())
    /** The running app's [appState]. */
    @JvmField val appStateProvider: Factory<AppState> = InstanceFactory.create(appState)
    override fun appState(): AppState = appState
    /** The app-state module that the cashier-state binding takes; it reads nothing from it. */
    @JvmField val colorUtils = ApplicationModule(application)
    /** The signed-in session's own storage. */
    @JvmField val userSession = object : Provider2<SessionSource> {
        override fun get(): SessionSource = deps.secureLocalStorage()
    }
    /** The refer-a-friend campaign's one repository, over the app's Retrofit, built on first use. */
    @JvmField val rafRepositoryProvider: Provider2<RafRepository> = object : Provider2<RafRepository> {
        private val repository by lazy { RafRepository(app.di.providers2.AccountServiceFactory(Unit, app.di4.InstanceFactory(retrofit()), 2).get() as RafApiService) }
        override fun get(): RafRepository = repository
    }
    /** The customer's one offers repository, which the offers feed, list and details screens share. */
    @JvmField val offersFeedRepositoryProvider: Factory<OffersRepository> = InstanceFactory.create(OffersRepository(lazy { retrofit().create(com.evdavio.apiclient.data.services.offers.OffersApiService::class.java) }))
    @JvmField val offerListRepositoryProvider = offersFeedRepositoryProvider
    @JvmField val offerDetailsRepositoryProvider = offersFeedRepositoryProvider
    /** The bonus-code card's view model, over the offers' service and the app's CTA navigator. */
    fun bonusCodeViewModel() = app.viewmodel.BonusCodeViewModel(retrofit().create(com.evdavio.apiclient.data.services.offers.BannersApiService::class.java), ctaNavigatorFactory.get())
    /** The offer rules (terms and conditions) come with each offer, from the offers repository. */
    @JvmField val offerRulesProvider = offersFeedRepositoryProvider
    @JvmField val outcomeHolderProvider: Provider2<OutcomeHolder> = object : Provider2<OutcomeHolder> {
        override fun get(): OutcomeHolder = app.di.factories2.MultiFeatureFactory(inject.BusProvider(com.evdavio.commons.presentation.di.modules.CommonsModule(application)), javax.inject.Provider { outcomes }, 6).get() as OutcomeHolder
    }
    /** The app's one outcome price service, over the push socket; the widgets' presenters and the offers' outcome holder take it. */
    private val outcomes by lazy { PushGatewayOutcomes(webSocketService()) }
    override fun pushGatewayOutcomes(): PushGatewayOutcomes = outcomes
    /** The enhanced outcomes' proxy that the widgets' outcome use cases take. */
    private val enhancedOutcome = object : enhancedoutcome.EnhancedOutcomeProxy {}
    fun enhancedOutcomeProxy(): enhancedoutcome.EnhancedOutcomeProxy = enhancedOutcome
    /** The CTA navigator, for the providers that hand it to the betslip's reducers. */
    override fun ctaNavigator(): CtaNavigator = deps.navigationModule.get()
    /** The CTA navigator under the type the screens' injectors take it by. */
    fun analyticsTracker(): app.navigation.AnalyticsTracker = ctaNavigator()
    /** The authentication screen's view model, over the identity provider's API; the screen keeps one per activity. */
    fun authenticationViewModel() = retrofit().create(com.evdavio.apiclient.data.services.account.AuthenticationOauthApiService::class.java).let { service -> com.evdavio.feature.auth.ui.viewmodels.AuthenticationViewModel(app.registration3.CredentialsSource(), login.LoginRepository(com.evdavio.feature.auth.domain.data.repository.AuthenticationOauthRepository(service), login.LoginStateHolder(), com.evdavio.feature.flags.FeatureFlag.getInstance(), request.RequestHelper()), app.registration3.SessionStore(), app.di.AccountServiceFactory(Unit, javax.inject.Provider { service }, 8).get() as app.registration3.AccountData, accountManagerProxy(), com.evdavio.feature.flags.FeatureFlag.getInstance(), storage.LocalStorageProvider.provideLocalStorage(deps.storageModule), deps.secureLocalStorage()) }
    /** The source-of-wealth screen's view model, as AppComponent2 builds it: loading and submitting each over their own repository. */
    fun sowViewModel() = screens.sowViewModel()
    /** The crack-the-code zone's view-model factory, as AppComponent2 builds it over the zone's service. */
    fun zoneViewModelFactory() = screens.zoneViewModelFactory()
    fun thunderbiteViewModel() = screens.thunderbiteViewModel()
    fun requestCallbackViewModel() = screens.requestCallbackViewModel()
    /** The offers screen's view model, made by ViewModelCreator over the customer's one offers repository; it starts its first load when made. */
    fun offersViewModel() = app.banner.compose.ViewModelCreator(offersFeedRepositoryProvider)(this, androidx.lifecycle.viewmodel.CreationExtras.Empty)
    /** The offers view model's factory: its generated factory over the given repository. */
    fun offersViewModelFactory() = viewmodel.OffersViewModel.Factory { repository -> app.di.factories2.OffersRateTheAppFactory(1, di.providers2.AccountManagerProvider(deps.accountModule), repository,
        InstanceFactory.create(com.evdavio.feature.ratetheapp.domain.RateTheAppController())).get() as viewmodel.OffersViewModel }
    /** The app's context, store, flags and IO scheduler, which the betslip's presenter factories take. */
    override fun context(): android.content.Context = application
    override fun localStorage(): storage.LocalStorage = storage.LocalStorageProvider.provideLocalStorage(deps.storageModule)
    override fun featureFlag(): com.evdavio.feature.flags.FeatureFlag = com.evdavio.feature.flags.FeatureFlag.getInstance()
    override fun ioScheduler(): io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.io()
    override fun rateTheAppController() = com.evdavio.feature.ratetheapp.domain.RateTheAppController()
    /** The casino screens do their requests on the io scheduler and show their results on the main thread. */
    override fun schedulerProvider() = app.casino.lobby.SwitchProvider(Unit, 2).get() as app.schedulers.SchedulerProvider
    /** The casino search screen's view model, built by CasinoFactory (kind 4) over the server's games search. */
    fun casinoSearchViewModel(): com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel {
        val repositories = javax.inject.Provider { app.di.services.CasinoRepositories(app.injection.ServiceProvider(javax.inject.Provider { retrofit() }, 1).get() as com.evdavio.apiclient.data.services.casino.CasinoApiService) }
        val getGames = app.casino.di.CasinoGetGamesUseCaseFactory(repositories, { mappers.GamesSearchInputMapper() }, { mappers.GamesOutputMapper() },
            { verification.StatusVerifier() }, app.components.CasinoLobbyComponent.IoSchedulerProvider(this), app.components.CasinoLobbyComponent.ObserverSchedulerProvider(this))
        return (app.di.providers.CasinoFactory(app.casino.di.CasinoSearchViewModelFactory(app.modules.CasinoModule(), { schedulerProvider() },
            app.components.CasinoLobbyComponent.AccountManagerProvider(this), app.components.CasinoLobbyComponent.BusProvider(this),
            app.components.CasinoLobbyComponent.WebSocketServiceProvider(this), { getGames.get() as app.casino.lobby.SearchGamesUseCase }, repositories,
            { app.casino.lobby.SwitchFavouriteGameUseCase(repositories.get()) }, app.components.CasinoLobbyComponent.FeatureFlagProvider(this)), 4).get()
            as com.evdavio.feature.casino.ui.mvi.search.CasinoSearchViewModel).also {
            it.keywordStore = application.getSharedPreferences("casino_search", android.content.Context.MODE_PRIVATE) }
    }

    /** The casino lobby categories' components as last fetched, which a category page shows when the server cannot answer. */
    private val casinoComponents = app.di.services.LocalRepository()

    /** The casino category screen's view model, built by CasinoFactory (kind 2) over the server's lobby components and favourites. */
    fun casinoCategoryViewModel(): com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryViewModel {
        val repositories = javax.inject.Provider { app.di.services.CasinoRepositories(app.injection.ServiceProvider(javax.inject.Provider { retrofit() }, 1).get() as com.evdavio.apiclient.data.services.casino.CasinoApiService) }
        val getComponents = app.casino.di.CasinoUseCaseFactory(repositories, { casinoComponents }, app.components.CasinoCategoryComponent.AccountManagerProvider(this),
            app.components.CasinoCategoryComponent.FeatureFlagProvider(this))
        return app.di.providers.CasinoFactory(app.casino.di.CasinoCategoryActionProcessorHolderFactory(app.modules.CasinoModule(), { schedulerProvider() },
            app.components.CasinoCategoryComponent.AccountManagerProvider(this), app.components.CasinoCategoryComponent.BusProvider(this),
            app.components.CasinoCategoryComponent.WebSocketServiceProvider(this), { getComponents.get() as app.casino.lobby.GetComponentsUseCase },
            app.components.CasinoCategoryComponent.AppStateProvider(this), { app.casino.lobby.SwitchFavouriteGameUseCase(repositories.get()) }), 2).get()
            as com.evdavio.feature.casino.ui.mvi.category.CasinoCategoryViewModel
    }

    /**
     * The casino home's view model: the lobby's categories (and suppliers) from the server's lobby request, the home's
     * banners from the banners service. The stored categories and suppliers (casino.db, which the pending
     * CasinoModuleFactory builds) are not in the app yet: their reads give nothing, and no refresh fills them.
     */
    fun casinoHomeViewModel(): com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel {
        val repositories = app.di.services.CasinoRepositories(app.injection.ServiceProvider(javax.inject.Provider { retrofit() }, 1).get() as com.evdavio.apiclient.data.services.casino.CasinoApiService)
        return com.evdavio.feature.casino.ui.mvi.home.CasinoHomeViewModel(schedulerProvider(), featureFlag(), { io.reactivex.Completable.complete() },
            { io.reactivex.Observable.empty<Any>() }, { io.reactivex.Observable.empty() },
            { _, lobbyType -> repositories.getGameCategories(com.evdavio.apiclient.data.models.casino.GetGameCategoriesInputModel(lobbyType)).subscribeOn(schedulerProvider().io()) },
            app.banners.BannersUseCase(banners.BannersRepository(retrofit().create(com.evdavio.apiclient.data.services.offers.BannersApiService::class.java))))
    }

    /** The casino's filter results screen's view model: the games search for the selected tags, the CTA navigator, the game launcher and the favourites switch. */
    fun filterResultsViewModel(): com.evdavio.feature.casino.ui.FilterResultsViewModel {
        val repositories = app.di.services.CasinoRepositories(app.injection.ServiceProvider(javax.inject.Provider { retrofit() }, 1).get() as com.evdavio.apiclient.data.services.casino.CasinoApiService)
        val getGames = app.casino.di.CasinoGetGamesUseCaseFactory({ repositories }, { mappers.GamesSearchInputMapper() }, { mappers.GamesOutputMapper() },
            { verification.StatusVerifier() }, app.components.CasinoLobbyComponent.IoSchedulerProvider(this), app.components.CasinoLobbyComponent.ObserverSchedulerProvider(this)).get() as app.casino.lobby.SearchGamesUseCase
        return com.evdavio.feature.casino.ui.FilterResultsViewModel(com.evdavio.feature.casino.ui.CasinoConfigProvider(featureFlag()), ctaNavigator(),
            deps.gameLauncherProvider.get(), getGames::execute, app.casino.lobby.SwitchFavouriteGameUseCase(repositories)::invoke)
    }

    // The native registration form's presenter, over the registration service.
    fun registrationPresenter() = registration.RegistrationPresenter(
        app.di.factories2.ContactAndAccountFactory(Unit, javax.inject.Provider { retrofit().create(com.evdavio.apiclient.data.services.account.RegistrationApiService::class.java) }, 7).get() as registration.RegistrationDataRemoteSource)

    // The self-exclusion screen's presenter, over the portal's self-exclusion service; logging out clears the account and both stores.
    fun selfExclusionPresenter(navigator: navigation.Navigator): app.account.presenters.SelfExclusionPresenter {
        val api = retrofit().create(com.evdavio.apiclient.data.services.account.SaferGamblingPortalApiService.SelfExclusion::class.java)
        val logout = userData()
        return app.account.presenters.SelfExclusionPresenter(selfexclusion.GetCardSelfExclusion(api), selfexclusion.PostSelfExclusion(api),
            selfexclusion.PostAccountClosure(), selfexclusion.ValidatePassword(api), common.ResourceManager(), logout, analyticsTracker(),
            accountManagerProxy(), deps.secureLocalStorage(), localStorage(), app.di.MultiFeatureFactory(Unit, coredi.CoreComponent.ContextProvider(this), 1).get() as app.config.ResourceFlags, navigator)
    }

    // The signed-in user's logout data, as the self-exclusion screen and the PIN screens take it.
    fun userData() = app.logout.UserData(getAuthApiService(), getAccountApiService(), accountManagerProxy(),
        account.AccountSessionManager(accountManagerProxy(), deps.secureLocalStorage(), localStorage(), analyticsTracker()))

    // The services as the auth screens' injectors read them (ComponentContext).
    override fun getAuthApiService(): com.evdavio.apiclient.data.services.account.AuthApiService =
        retrofit().create(com.evdavio.apiclient.data.services.account.AuthApiService::class.java)
    override fun getSessionSource(): SessionSource = deps.secureLocalStorage()
    override fun getAccountManagerProxy(): AccountManagerProxy = accountManagerProxy()
    override fun getAnalyticsTracker(): app.navigation.AnalyticsTracker = analyticsTracker()
    override fun getFeatureFlag(): com.evdavio.feature.flags.FeatureFlag = featureFlag()
    override fun getAccountApiService(): com.evdavio.apiclient.data.services.account.AccountApiService =
        app.di10.AccountServiceFactory(retrofitproviders.RetrofitFactory(app.adapters.AccountModule()), 1).get() as com.evdavio.apiclient.data.services.account.AccountApiService
    override fun getBalanceSource(): session.BalanceSource = localStorage()

    // The PIN screens' injector, its view-model factories over this context (no factory builds the PIN lock's PinBlockState).
    fun pinFragmentInjector() = app.auth.di.PinFragmentInjector().apply {
        val userData = search.SearchRepositoryProvider(userData())
        val proxy = app.auth.di.PinFragmentInjector.AccountManagerProxyProvider(this@AppComponent)
        val flags = app.auth.di.PinFragmentInjector.FeatureFlagProvider(this@AppComponent)
        val balance = app.auth.di.PinFragmentInjector.BalanceSourceProvider(this@AppComponent)
        val session = app.auth.di.PinFragmentInjector.SessionSourceProvider(this@AppComponent)
        accountBoundFactory = app.handlers.AccountBoundFactory(userData, proxy, flags, balance, session)
        sessionStateFactory = app.handlers.SessionStateFactory(userData, proxy, flags, balance, session)
    }

    // The app's messages (toasts, snackbars), under the name the portal's injectors call.
    fun customNotification(): CustomNotification = navigationRepository

    // The portal screens' parts as their injectors read them: the CTA navigator, the account manager,
    // the customer-support entry (the contact-us call to action) and the safer-gambling configuration.
    fun navigator(): CtaNavigator = ctaNavigator()
    fun accountManager(): AccountManagerProxy = accountManagerProxy()
    fun supportInfo(): com.evdavio.core.navigation.model.ContactUsCta = com.evdavio.core.navigation.model.ContactUsCta.LaunchContactUs()
    fun configuration(): app.config.ResourceFlags = app.config.ResourceFlags(application.resources)

    // The logout session's parts as the self-exclusion injector reads them: the auth service, the secure and plain
    // stores, and the analytics tracker that the session manager resets.
    fun authApiService(): com.evdavio.apiclient.data.services.account.AuthApiService = getAuthApiService()
    fun sessionSource(): SessionSource = deps.secureLocalStorage()
    fun sessionHandler(): session.BalanceSource = localStorage()
    fun authEventPublisher(): app.navigation.AnalyticsTracker = analyticsTracker()

    // The options the race finder's components hand their network module; read as the app's Retrofit (its base URL and client).
    fun getApiOptions(): Retrofit = retrofit()

    // The app's bus, as the race finder's components hand it to their screens and presenters.
    fun getBettingServices(): Bus = bus()

    // The push gateway's outcome (price) updates, over the app's push socket, as the race finder's result component takes them.
    fun getPushGatewayOutcomes(): PushGatewayOutcomes = outcomes

    // The account manager and the bus, as the di10 factories take them.
    class AccountManagerProvider(private val component: AppComponent) : javax.inject.Provider<Any> {
        override fun get(): Any = component.accountManagerProxy()
    }

    class BusProvider(private val component: AppComponent) : javax.inject.Provider<Any> {
        override fun get(): Any = component.bus()
    }

    // The parts the screens' view-model component (AppComponent2) reads.
    val startupSource: com.evdavio.commons.domain.state.AppState get() = appState
    val pushGatewayFactory get() = pushGatewayServiceFactory
    val environment get() = com.evdavio.core.api.Config
    val networkModule get() = networkClient
    val httpConfig get() = networkClient
    val appModule get() = colorUtils
    val cashierModule get() = colorUtils
    @JvmField val accountManagerModule = accountdi.AccountManagerModule()
    val analyticsFactory get() = ctaNavigatorFactory
    val sharedModule get() = shared.SharedModule
    val dispatcherModule get() = kotlinx.coroutines.Dispatchers
    val commonsModule: CoreComponent get() = this
    val accountServicesModule get() = com.google.android.gms.internal.measurement.Y1_2(3)
    @get:JvmName("sessionSourceBinding") val sessionSource: SessionSource get() = getSessionSource()
    val sessionStoreProvider get() = userSession
    val intercomSource get() = application
    val flagsSource get() = deps.featureFlagModule
    val pushGatewayModule get() = PushGatewayServiceModule()
    /** The cashier's settings and stores, the bottom bar's preferences and the token store: the app's local storage. */
    val cashierSettings get() = localStorageProvider
    @JvmField val localStorageProvider = object : Provider2<storage.LocalStorage> {
        override fun get(): storage.LocalStorage = localStorage()
    }
    val balanceStoreProvider get() = localStorageProvider
    val bonusStoreProvider get() = localStorageProvider
    val limitStoreProvider get() = localStorageProvider
    val historyStoreProvider get() = localStorageProvider
    val paymentStoreProvider get() = localStorageProvider
    val bottomBarPreferencesProvider get() = localStorageProvider
    val tokenStoreProvider get() = localStorageProvider
    /** The refer-a-friend screens' repository: the campaign's one repository. */
    val referralRepositoryProvider get() = rafRepositoryProvider
    val inviteRepositoryProvider get() = rafRepositoryProvider
    val statusRepositoryProvider get() = rafRepositoryProvider
    /** The signed-in account's manager, for the screens that read the account when they need it. */
    @JvmField val userSource = object : Provider2<AccountManagerProxy> {
        override fun get(): AccountManagerProxy = accountManagerProxy()
    }
    /** The screens' services, over the app's Retrofit. */
    @JvmField val accountApiServiceProvider = object : Provider2<com.evdavio.apiclient.data.services.account.AccountApiService> {
        override fun get() = getAccountApiService()
    }
    @JvmField val bottomBarRepositoryProvider = object : Provider2<com.evdavio.bottombar.data.BottomBarRepository> {
        override fun get() = com.evdavio.bottombar.data.BottomBarRepositoryImpl(retrofit().create(com.evdavio.bottombar.data.BottomBarApiService::class.java), webSocketService())
    }
    @JvmField val cashierRepositoryProvider = object : Provider2<cashier.CashierRepository> {
        override fun get() = cashier.CashierRepository(retrofit().create(com.evdavio.feature.cashier.domain.data.api.CashierApiService::class.java))
    }
    @JvmField val bannerRepositoryProvider = object : Provider2<com.evdavio.apiclient.data.services.offers.BannersApiService> {
        override fun get() = retrofit().create(com.evdavio.apiclient.data.services.offers.BannersApiService::class.java)
    }
    @JvmField val contactUsServiceProvider = object : Provider2<com.evdavio.apiclient.data.services.contactus.ContactUsService> {
        override fun get() = retrofit().create(com.evdavio.apiclient.data.services.contactus.ContactUsService::class.java)
    }
    @JvmField val ctcServiceProvider = object : Provider2<com.evdavio.feature.renbelor.zone.domain.api.CtcRetrofitService> {
        override fun get() = retrofit().create(com.evdavio.feature.renbelor.zone.domain.api.CtcRetrofitService::class.java)
    }
}
