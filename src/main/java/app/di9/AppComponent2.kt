/*
 * Builds the screen view models and view-model factories from the dependencies exposed by
 * [AppComponent], and implements the feature entry-point interfaces listed on the class. The
 * constructor wires the factory-based screens once (gateway, live, zone, balance, bonus, history,
 * payment and referral), wraps each factory in an Instance and keeps it in a field. It also keeps
 * the cashier state and cashier data suppliers in fields, and several screens read those same
 * supplier objects later. Every other view model is assembled from scratch on each call to its
 * override, pulling providers, modules and Retrofit services from appComponent. The factory
 * getters only cast the value of the held Instance back to that screen's Factory type.
 */
package app.di9

import accountdomain.AccountTranslationsUseCase
import appcomponent.AppComponent
import accountdomain.CallbackTranslationsUseCase
import accountdomain.CustomerConsentUseCase
import accountentry.AccountEntryPoint
import accountui.AccountViewModel
import appentry.AppEntryPoint
import authentication.LoginUseCase
import bottombardomain.BottomBarItemsUseCase
import bottombardomain.ContextualBottomBarUseCase
import bottombarentry.BottomBarEntryPoint
import bottombar.ui.BottomBarViewModel
import cashierbalance.BalanceViewModelCreator
import cashierbonus.BonusSourceFactory
import cashierdomain.CashierData
import cashierdomain.CashierUseCase
import cashierentry.CashierEntryPoint
import cashierhistory.HistoryViewModelCreator
import cashierstate.CashierStateFactory
import cashierui.BalanceFactoryImpl
import cashierui.BalanceViewModel
import cashierui.BonusFactoryImpl
import cashierui.BonusViewModel
import cashierui.BonusViewModelCreator
import cashierui.CashierBannerViewModel
import cashierui.CashierViewModel
import cashierui.HistoryFactoryImpl
import cashierui.HistoryViewModel
import cashierui.PaymentFactoryImpl
import cashierui.PaymentViewModel
import cashierui.PaymentViewModelCreator
import checks.Checks
import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.apiclient.data.services.account.SowApiService
import com.evdavio.bettingapp.presentation.views.activities.main.MainActivityViewModel
import com.evdavio.commons.domain.state.CashierState
import com.evdavio.core.api.API
import com.evdavio.core.api.Config
import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.feature.account.domain.data.repository.AccountTranslationsRepository
import com.evdavio.feature.account.domain.data.repository.CustomerConsentRepository
import com.evdavio.feature.contactus.domain.data.repository.ContactUsRepositoryImpl
import com.evdavio.feature.contactus.domain.data.repository.IntercomTicketRepositoryImpl
import com.evdavio.feature.contactus.ui.presentation.views.requestCallbackScreen.RequestCallbackViewModel
import com.evdavio.feature.renbelor.casino.domain.usecases.CasinoStateFlowUseCaseImpl
import com.evdavio.feature.renbelor.zone.ui.presentation.ZoneFactoryImpl
import com.evdavio.feature.renbelor.zone.ui.presentation.ZoneViewModel
import com.evdavio.feature.sow.ui.SowFormRules
import com.evdavio.feature.sow.ui.SowFormUseCase
import com.evdavio.feature.sow.ui.SowViewModel
import com.evdavio.feature.thunderbite.domain.ThunderbiteApi
import com.evdavio.feature.topnavigation.domain.TopNavigationApi
import com.evdavio.raf.v2.ui.ReferralFactoryImpl
import com.evdavio.raf.v2.ui.ReferralInviteViewModel
import com.evdavio.raf.v2.ui.ReferralStatusViewModel
import com.evdavio.raf.v2.ui.ReferralViewModel
import contactusdomain.ContactUsUseCase
import contactusdomain.IntercomTicketUseCase
import contactusentry.ContactUsEntryPoint
import accountdi.AccountManagerModule
import coreproviders.FeatureFlagModule
import ctc.CasinoViewModel
import ctcdata.CasinoRepository
import ctcdomain.CasinoStatusUseCase
import ctcentry.CasinoEntryPoint
import gateway.GatewayFactoryImpl
import gateway.GatewayViewModel
import gateway.GatewayViewModelCreator
import gatewayentry.GatewayEntryPoint
import gatewayrepository.GatewayRepositoryFactory
import gatewayservice.GatewayServiceFactory
import inject.Cached
import inject.Instance
import inject.Supplier
import intercom.IntercomModule
import live.LiveFactoryImpl
import live.LiveViewModel
import live.LiveViewModelCreator
import liveentry.LiveEntryPoint
import liverepository.LiveRepositoryFactory
import liveservice.LiveServiceFactory
import login.LoginSessionHandler
import network.NetworkModule
import app.api.services.AccountSecurityApiServiceFactory
import app.api.services.CustomerConsentApiServiceFactory
import referral.ReferralViewModelCreator
import referralentry.ReferralEntryPoint
import registration.RegistrationUseCase
import sessionmodule.SessionModule
import shared.CashierDataFactory
import shared.SharedModule
import shared.ZoneSourceFactory
import sowdata.SowRepository
import sowdomain.LoadSowUseCase
import sowdomain.SubmitSowUseCase
import sowentry.SowEntryPoint
import sowvalidation.AmountRule
import sowvalidation.IncomeRule
import sowvalidation.SourceRule
import startup.StartupFactoryImpl
import startupviewmodel.StartupViewModelCreator
import repository.ThunderbiteRepository
import feature.thunderbite.domain.AccountManagerUseCase
import feature.thunderbite.domain.ThunderbiteUseCase
import thunderbiteentry.ThunderbiteEntryPoint
import app.auth.validation.ThunderbiteViewModel
import topnavigation.TopNavigationRepository
import topnavigation.TopNavigationUseCase
import validation.FieldValidator
import zoneentry.ZoneEntryPoint
import zonerepository.ZoneRepositoryFactory
import zoneservice.ZoneServiceFactory
import zoneusecase.ZoneUseCaseFactory
import zoneviewmodel.ZoneViewModelCreator

/**
 * Creates the view models and view-model factories of the screens from the shared [AppComponent].
 */
class AppComponent2(@JvmField val appComponent: AppComponent) :
    AppEntryPoint, BottomBarEntryPoint, GatewayEntryPoint, LiveEntryPoint, CasinoEntryPoint, ZoneEntryPoint,
    AccountEntryPoint, MainEntryPoint, CashierEntryPoint, ReferralEntryPoint, ContactUsEntryPoint, SowEntryPoint,
    ThunderbiteEntryPoint {

    /**
     * Holds the gateway factory built in init; gatewayViewModelFactory casts its value to
     * GatewayViewModel.Factory.
     */
    @JvmField
    val gatewayFactoryInstance: Instance

    /**
     * Holds the live factory built in init; liveViewModelFactory reads it.
     */
    @JvmField
    val liveFactoryInstance: Instance

    /**
     * Holds the zone factory built in init; zoneViewModelFactory reads it.
     */
    @JvmField
    val zoneFactoryInstance: Instance

    /**
     * One supplier object used in two places: by the bonus source built in init, and by the
     * CashierUseCase created in each cashierViewModel call.
     */
    @JvmField
    val cashierStateProvider: Supplier<CashierState>

    /**
     * One supplier object used in two places: by the balance view-model creator built in init, and
     * by each CashierBannerViewModel, which reads its value per call.
     */
    @JvmField
    val cashierDataProvider: Supplier<CashierData>

    /**
     * Holds the balance factory; balanceViewModelFactory casts its value.
     */
    @JvmField
    val balanceFactoryInstance: Instance

    /**
     * Holds the bonus factory; bonusViewModelFactory casts its value.
     */
    @JvmField
    val bonusFactoryInstance: Instance

    /**
     * Holds the history factory; historyViewModelFactory casts its value.
     */
    @JvmField
    val historyFactoryInstance: Instance

    /**
     * Holds the payment factory; paymentViewModelFactory casts its value.
     */
    @JvmField
    val paymentFactoryInstance: Instance

    /**
     * Holds the referral factory; referralViewModelFactory casts its value.
     */
    @JvmField
    val referralFactoryInstance: Instance

    /**
     * Every field is a val assigned only here, so Kotlin requires each to be set exactly once
     * before construction ends. Order matters where a later block reads an earlier field, as the
     * balance and bonus blocks do with cashierDataProvider and cashierStateProvider.
     */
    init {
        val startupSource = appComponent.startupSource
        val startupViewModel = StartupViewModelCreator(startupSource)
        Instance.of(StartupFactoryImpl(startupViewModel))

        val pushGatewayFactory = appComponent.pushGatewayFactory
        // Gateway chain: the service factory is wrapped in Cached, the repository factory takes
        // that Cached service, and the view-model creator takes the Cached repository.
        val gatewayService = Cached.of(GatewayServiceFactory(pushGatewayFactory, 0))
        val gatewayRepository = Cached.of(GatewayRepositoryFactory(gatewayService, 0))
        val gatewayViewModel = GatewayViewModelCreator(gatewayRepository)
        gatewayFactoryInstance = Instance.of(GatewayFactoryImpl(gatewayViewModel))

        val livePushGatewayFactory = appComponent.pushGatewayFactory
        val environment = appComponent.environment
        // Live chain: the same environment value goes to both the service factory and the
        // repository factory, and the repository is built on the Cached service.
        val liveService = Cached.of(LiveServiceFactory(environment, livePushGatewayFactory))
        val liveRepository = Cached.of(LiveRepositoryFactory(environment, liveService))
        val appStateProvider = appComponent.appStateProvider
        // The live creator also gets the app state provider itself, not a value read from it.
        val liveViewModel = LiveViewModelCreator(liveRepository, appStateProvider)
        liveFactoryInstance = Instance.of(LiveFactoryImpl(liveViewModel))

        val networkModule = appComponent.networkModule
        val appModule = appComponent.appModule
        // Zone chain: service, then source (which also gets the push gateway factory), then
        // repository, then use case (which adds the account manager module), then creator (which
        // adds analytics and the shared module).
        val zoneService = Cached.of(ZoneServiceFactory(appModule, networkModule))
        val zonePushGatewayFactory = appComponent.pushGatewayFactory
        val zoneSource = ZoneSourceFactory(zoneService, zonePushGatewayFactory, 1)
        val zoneRepository = Cached.of(ZoneRepositoryFactory(appModule, zoneSource))
        val accountManagerModule = appComponent.accountManagerModule
        val zoneUseCase = ZoneUseCaseFactory(zoneRepository, accountManagerModule, 1)
        val analyticsFactory = appComponent.analyticsFactory
        val sharedModule = appComponent.sharedModule
        val zoneViewModel = ZoneViewModelCreator(zoneUseCase, analyticsFactory, sharedModule)
        zoneFactoryInstance = Instance.of(ZoneFactoryImpl(zoneViewModel))

        val cashierAppStateProvider = appComponent.appStateProvider
        // The cashier state supplier is built from the cashier module and the app state provider.
        // It must be assigned before the bonus block below, which passes it to the bonus source.
        cashierStateProvider = Cached.of(CashierStateFactory(appComponent.cashierModule, cashierAppStateProvider, 4))

        val cashierSettings = appComponent.cashierSettings
        val cashierSharedModule = appComponent.sharedModule
        // The cashier data supplier combines the cashier settings with the shared module. The
        // balance creator below takes this field.
        cashierDataProvider = Cached.of(CashierDataFactory(cashierSettings, cashierSharedModule, 6))

        val balanceStoreProvider = appComponent.balanceStoreProvider
        // The supplier itself is passed, not its value, so no cashier data is read while the
        // component is being constructed.
        val balanceViewModel = BalanceViewModelCreator(cashierDataProvider, balanceStoreProvider)
        balanceFactoryInstance = Instance.of(BalanceFactoryImpl(balanceViewModel))

        val bonusSettings = appComponent.cashierSettings
        val bonusSharedModule = appComponent.sharedModule
        // The bonus source depends on cashierStateProvider. Moving this block above the cashier
        // state assignment would make Kotlin reject the read of an unassigned val.
        val bonusSource = Cached.of(BonusSourceFactory(bonusSettings, bonusSharedModule, cashierStateProvider))
        val bonusStoreProvider = appComponent.bonusStoreProvider
        val limitStoreProvider = appComponent.limitStoreProvider
        val bonusViewModel = BonusViewModelCreator(bonusSource, bonusStoreProvider, limitStoreProvider)
        bonusFactoryInstance = Instance.of(BonusFactoryImpl(bonusViewModel))

        val historySettings = appComponent.cashierSettings
        val historyStoreProvider = appComponent.historyStoreProvider
        // The history and payment creators take cashierSettings directly instead of going through
        // cashierDataProvider.
        val historyViewModel = HistoryViewModelCreator(historySettings, historyStoreProvider)
        historyFactoryInstance = Instance.of(HistoryFactoryImpl(historyViewModel))

        val paymentSettings = appComponent.cashierSettings
        val paymentStoreProvider = appComponent.paymentStoreProvider
        val paymentViewModel = PaymentViewModelCreator(paymentSettings, paymentStoreProvider)
        paymentFactoryInstance = Instance.of(PaymentFactoryImpl(paymentViewModel))

        val referralRepositoryProvider = appComponent.referralRepositoryProvider
        val referralViewModel = ReferralViewModelCreator(referralRepositoryProvider)
        referralFactoryInstance = Instance.of(ReferralFactoryImpl(referralViewModel))
    }

    /**
     * Returns a new bottom bar view model on each call. The items use case combines a repository,
     * the account manager proxy and the bottom bar preferences, and the contextual use case wraps
     * it. The view model also receives a CTA navigator from its factory.
     */
    override fun bottomBarViewModel(): BottomBarViewModel {
        val component = appComponent
        // Two separate get() calls on the same provider supply the contextual use case and the
        // items use case.
        val repository = component.bottomBarRepositoryProvider.get()
        val itemsRepository = component.bottomBarRepositoryProvider.get()
        val proxy = AccountManagerModule.proxy(component.commonsModule)
        val preferences = component.bottomBarPreferencesProvider.get()
        val items = BottomBarItemsUseCase(itemsRepository, proxy, preferences)
        val contextual = ContextualBottomBarUseCase(repository, items)
        val dispatchers = SharedModule.dispatchers(component.dispatcherModule)
        return BottomBarViewModel(contextual, component.ctaNavigatorFactory.get())
    }

    /**
     * Returns a new account view model on each call. It combines use cases for translations,
     * consent, login and registration with a field validator and the dispatchers, all built in the
     * steps below.
     */
    override fun accountViewModel(): AccountViewModel {
        val component = appComponent
        val accountApiService = component.accountApiServiceProvider.get()
        val httpConfig = component.httpConfig
        val retrofit = NetworkModule.retrofit(httpConfig)
        val servicesModule = component.accountServicesModule
        // The translations repository combines three services: the account API service from its
        // provider, plus consent and security services built from Retrofit instances made from
        // httpConfig.
        val consentApiService = CustomerConsentApiServiceFactory.provideCustomerConsentApiService(servicesModule, retrofit)
        val securityApiService = AccountSecurityApiServiceFactory.provideAccountSecurityApiService(servicesModule, NetworkModule.retrofit(httpConfig))
        val translationsRepository = AccountTranslationsRepository(accountApiService, consentApiService, securityApiService)
        val translations = AccountTranslationsUseCase(translationsRepository)
        // The consent use case gets its own consent service from a separate NetworkModule.retrofit
        // call, not the one handed to the translations repository.
        val consentRetrofit = NetworkModule.retrofit(component.httpConfig)
        val consentService = CustomerConsentApiServiceFactory.provideCustomerConsentApiService(component.accountServicesModule, consentRetrofit)
        val consentRepository = CustomerConsentRepository(consentService)
        val consent = CustomerConsentUseCase(consentRepository)
        val validator = FieldValidator(4)
        val authApiService = component.authApiService()
        val loginAccountApiService = component.accountApiServiceProvider.get()
        val commonsModule = component.commonsModule
        // Two proxies are taken from the same commons module. One goes to LoginUseCase and the
        // other to LoginSessionHandler.
        val proxy = AccountManagerModule.proxy(commonsModule)
        val sessionProxy = AccountManagerModule.proxy(commonsModule)
        val sessionStore = component.sessionStoreProvider.get()
        val sessionConfig = SessionModule.sessionConfig(component.sessionSource)
        val tokenStore = component.tokenStoreProvider.get()
        // The session handler groups the proxy, session store, session config derived from
        // sessionSource, and token store. LoginUseCase receives it together with the auth and
        // account API services.
        val sessionHandler = LoginSessionHandler(sessionProxy, sessionStore, sessionConfig, tokenStore)
        val login = LoginUseCase(authApiService, loginAccountApiService, proxy, sessionHandler)
        val registrationRetrofit = NetworkModule.retrofit(component.httpConfig)
        // The registration service is created from its Retrofit interface and passed through
        // Checks.requireProvided before RegistrationUseCase receives it.
        val registrationApiService = registrationRetrofit.create(RegistrationApiService::class.java)
        Checks.requireProvided(registrationApiService)
        val registration = RegistrationUseCase(registrationApiService)
        val dispatchers = SharedModule.dispatchers(component.dispatcherModule)
        return AccountViewModel(translations, consent, validator, login, registration, dispatchers)
    }

    /**
     * Returns a new cashier view model on each call, built from the cashier repository, the limit
     * store and a CashierUseCase.
     */
    override fun cashierViewModel(): CashierViewModel {
        val component = appComponent
        return CashierViewModel(
            component.cashierRepositoryProvider.get(),
            component.limitStoreProvider.get(),
            CashierUseCase(
                Instance.lazy(component.userSource),
                SharedModule.dispatchers(component.dispatcherModule),
                cashierStateProvider.get()
            )
        )
    }

    override fun balanceViewModelFactory(): BalanceViewModel.Factory {
        // The cast throws ClassCastException if the stored object is not a
        // BalanceViewModel.Factory. init stores a BalanceFactoryImpl here. The other factory
        // getters rely on the same pattern.
        return balanceFactoryInstance.value as BalanceViewModel.Factory
    }

    override fun cashierBannerViewModel(): CashierBannerViewModel {
        // Cashier data is read from the shared supplier on each call, together with a new banner
        // repository from its provider.
        return CashierBannerViewModel(appComponent.bannerRepositoryProvider.get(), cashierDataProvider.get())
    }

    override fun liveViewModelFactory(): LiveViewModel.Factory {
        return liveFactoryInstance.value as LiveViewModel.Factory
    }

    /**
     * sowRepository() is called twice, so the load and submit use cases each get a separate
     * repository with its own Retrofit service. The form use case validates against the income,
     * amount and source rules.
     */
    override fun sowViewModel(): SowViewModel {
        return SowViewModel(
            LoadSowUseCase(sowRepository()),
            SubmitSowUseCase(sowRepository()),
            SowFormUseCase(
                SowFormRules(IncomeRule(), AmountRule(), SourceRule()),
                SharedModule.dispatchers(appComponent.dispatcherModule)
            )
        )
    }

    override fun thunderbiteViewModel(): ThunderbiteViewModel {
        val component = appComponent
        val proxy = AccountManagerModule.proxy(component.commonsModule)
        val accountUseCase = AccountManagerUseCase(proxy)
        // This chain builds Retrofit from API.okHttpClient and Config.apiBaseUri through
        // buildRetrofit, not from NetworkModule.retrofit(httpConfig). Both the client and the
        // created API go through Checks.requireProvided.
        val okHttpClient = API.okHttpClient
        Checks.requireProvided(okHttpClient)
        val thunderbiteApi = buildRetrofit(okHttpClient, Config.apiBaseUri.toString(), defaultBuilder)
            .create(ThunderbiteApi::class.java)
        Checks.requireProvided(thunderbiteApi)
        val repository = ThunderbiteRepository(thunderbiteApi)
        // The repository wraps the created API, the campaign use case wraps the repository, and
        // the view model pairs it with the account use case and a CTA navigator.
        val campaignUseCase = ThunderbiteUseCase(repository)
        val ctaNavigator = component.ctaNavigatorFactory.get()
        return ThunderbiteViewModel(accountUseCase, campaignUseCase, ctaNavigator)
    }

    override fun referralInviteViewModel(): ReferralInviteViewModel {
        return ReferralInviteViewModel(appComponent.inviteRepositoryProvider.get())
    }

    /**
     * Builds the same three-service translations repository as accountViewModel, but wraps it in
     * CallbackTranslationsUseCase instead of AccountTranslationsUseCase.
     */
    override fun requestCallbackViewModel(): RequestCallbackViewModel {
        val component = appComponent
        val proxy = AccountManagerModule.proxy(component.commonsModule)
        val dispatchers = SharedModule.dispatchers(component.dispatcherModule)
        val contactUsService = component.contactUsServiceProvider.get()
        val contactUsRepository = ContactUsRepositoryImpl(contactUsService)
        val contactUs = ContactUsUseCase(contactUsRepository)
        val accountApiService = component.accountApiServiceProvider.get()
        val httpConfig = component.httpConfig
        val retrofit = NetworkModule.retrofit(httpConfig)
        val servicesModule = component.accountServicesModule
        val consentApiService = CustomerConsentApiServiceFactory.provideCustomerConsentApiService(servicesModule, retrofit)
        val securityApiService = AccountSecurityApiServiceFactory.provideAccountSecurityApiService(servicesModule, NetworkModule.retrofit(httpConfig))
        val translationsRepository = AccountTranslationsRepository(accountApiService, consentApiService, securityApiService)
        val translations = CallbackTranslationsUseCase(translationsRepository)
        // The ticket use case gets its API from IntercomModule and intercomSource. The feature
        // flag comes from FeatureFlagModule and flagsSource.
        val intercomApi = IntercomModule.intercomApi(component.intercomSource)
        val ticketRepository = IntercomTicketRepositoryImpl(intercomApi)
        val tickets = IntercomTicketUseCase(ticketRepository)
        val flag = FeatureFlagModule.featureFlag(component.flagsSource)
        return RequestCallbackViewModel(proxy, dispatchers, contactUs, translations, tickets, flag)
    }

    override fun historyViewModelFactory(): HistoryViewModel.Factory {
        return historyFactoryInstance.value as HistoryViewModel.Factory
    }

    override fun gatewayViewModelFactory(): GatewayViewModel.Factory {
        return gatewayFactoryInstance.value as GatewayViewModel.Factory
    }

    override fun bonusViewModelFactory(): BonusViewModel.Factory {
        return bonusFactoryInstance.value as BonusViewModel.Factory
    }

    /**
     * Returns a new casino view model on each call.
     */
    override fun casinoViewModel(): CasinoViewModel {
        val component = appComponent
        val ctcService = component.ctcServiceProvider.get()
        val pushGatewayModule = component.pushGatewayModule
        val pushGatewayService =
            PushGatewayServiceModule_ProvidePushGatewayServiceFactory.providePushGatewayService(pushGatewayModule)
        // The state-flow use case and the status use case each get their own CasinoRepository,
        // with a separate ctc service get() and a separate push gateway service call.
        val stateRepository = CasinoRepository(ctcService, pushGatewayService)
        val stateFlowUseCase = CasinoStateFlowUseCaseImpl(stateRepository)
        val statusCtcService = component.ctcServiceProvider.get()
        val statusPushGatewayService =
            PushGatewayServiceModule_ProvidePushGatewayServiceFactory.providePushGatewayService(pushGatewayModule)
        val statusRepository = CasinoRepository(statusCtcService, statusPushGatewayService)
        val status = CasinoStatusUseCase(statusRepository)
        return CasinoViewModel(stateFlowUseCase, status)
    }

    override fun referralViewModelFactory(): ReferralViewModel.Factory {
        return referralFactoryInstance.value as ReferralViewModel.Factory
    }

    override fun zoneViewModelFactory(): ZoneViewModel.Factory {
        return zoneFactoryInstance.value as ZoneViewModel.Factory
    }

    override fun mainActivityViewModel(): MainActivityViewModel {
        // Top navigation chain: a Retrofit instance from httpConfig creates the API, which is
        // checked and then wrapped by repository, use case and view model in turn.
        val retrofit = NetworkModule.retrofit(appComponent.httpConfig)
        val topNavigationApi = retrofit.create(TopNavigationApi::class.java)
        Checks.requireProvided(topNavigationApi)
        val repository = TopNavigationRepository(topNavigationApi)
        val useCase = TopNavigationUseCase(repository)
        return MainActivityViewModel(useCase)
    }

    override fun paymentViewModelFactory(): PaymentViewModel.Factory {
        return paymentFactoryInstance.value as PaymentViewModel.Factory
    }

    override fun referralStatusViewModel(): ReferralStatusViewModel {
        val component = appComponent
        // Like cashierViewModel, this wraps the user source with Instance.lazy instead of passing
        // it directly.
        return ReferralStatusViewModel(Instance.lazy(component.userSource), component.statusRepositoryProvider.get())
    }

    /**
     * Each call builds a new repository from a new NetworkModule.retrofit call, and the service is
     * checked with Checks.requireProvided before use. sowViewModel calls this twice.
     */
    fun sowRepository(): SowRepository {
        val retrofit = NetworkModule.retrofit(appComponent.httpConfig)
        val sowApiService = retrofit.create(SowApiService::class.java)
        Checks.requireProvided(sowApiService)
        return SowRepository(sowApiService)
    }
}
