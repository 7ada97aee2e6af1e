/*
 * Builds the dependencies MainActivity needs and hands them over in injectMainActivity. The
 * constructor takes modules plus a ParentComponent; property initializers wrap factory classes
 * around small nested providers that defer to that parent, and the init block, which runs after
 * them, assembles viewModelFactory from the same providers. injectMainActivity reads the cached
 * providers, builds several presenters and use cases anew on each call, and passes everything to
 * the activity through MainActivity_MembersInjector's static setters. The nested providers hold
 * only the parent reference, so each get() asks parentComponent again at that moment rather than
 * at construction.
 */
package app.di9

import android.content.Context
import app.adapters.AccountModule
import app.api.services.AccountSecurityApiServiceFactory
import app.api.services.CustomerConsentApiServiceFactory
import app.casino.CasinoModule
import app.chat.CustomerChatConfig
import app.clock.ClockProvider
import app.collections.EntryChecks
import app.component.ParentComponent
import app.coroutines.CoroutineScope
import app.di.FeatureRepositoryFactory
import app.di.FeatureServiceFactory
import app.di.GeneralServiceFactory
import app.di.PushRepositoryFactory
import app.di.factories2.CommonUtils
import app.di.factories2.MultiFeatureFactory
import app.di.factories2.ServiceFactory
import app.di.factories2.ServiceProviderFactory
import app.di.factory.RepositorySwitchingProvider
import app.di.providers.CasinoFactory
import app.di.providers.FactoryBinding
import app.di.providers.GetStakeHolder
import app.di.providers2.RepositoryFactory
import app.di.providers2.SportsServiceFactory
import app.di10.AccountBusFactory
import app.di10.BusBinding
import app.di4.Provider2
import app.di4.ProviderCache
import app.di5.FactoryProvider
import app.di5.ProviderFactory
import app.di6.ApiServiceProvider
import app.di6.AppDependencyProvider
import app.features.FeatureModule
import di.providers2.FeatureFlagProvider
import app.forms.FormComposable
import app.limits.PendingLimitsFactory
import app.modules.NetworkModule
import app.occupation.CheckOccupationSalaryRequiredUseCase
import app.pnl.PnlModule
import app.pnl.data.PnLRepositoryFactory
import app.rateprompt.RateTheAppPresenter
import app.search.SearchNavigator
import app.time.DefaultClock
import app.transactions.ResultModule
import app.verification.TextFieldText
import app.verification.banner.AccountVerificationBannerPresenter
import app.viewmodel.ViewModelFactory
import app.wiring.ComponentFactory
import com.evdavio.apiclient.data.services.account.AccountApiService
import com.evdavio.apiclient.data.services.mytransactions.MyTransactionsApiService
import com.evdavio.bettingapp.presentation.presenters.MainActivityPresenter
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.bettingapp.presentation.views.activities.MainActivity_MembersInjector
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.PushGatewayServiceModule
import com.evdavio.core.api.PushGatewayServiceModule_ProvidePushGatewayServiceFactory
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.feature.account.domain.data.repository.AccountTranslationsRepository
import com.evdavio.feature.account.domain.data.repository.OccupationSalaryRepository
import com.evdavio.feature.dratetra.ui.viewmodel.PendingLimitsViewModel
import com.evdavio.mytransactions.PnLPushDialogGateway
import com.google.android.gms.internal.measurement.Y1_2
import com.google.android.gms.internal.measurement.g0_2
import retrofit2.Retrofit

// Trailing int arguments select which binding a shared factory class provides.
class MainActivityComponent(
    val serviceHolder: Y1_2,
    apiClient: g0_2,
    commonUtils: CommonUtils,
    val networkModule: NetworkModule,
    accountModule: AccountModule,
    searchNavigator: SearchNavigator,
    casinoModule: CasinoModule,
    featureModule: FeatureModule,
    clockProvider: ClockProvider,
    val apiModule: ResultModule,
    val pushGatewayModule: PushGatewayServiceModule,
    val pnlModule: PnlModule,
    @JvmField val parentComponent: ParentComponent
) : MainActivityInjector {

    /**
     * Despite its name, get() returns the parent's Retrofit. This one instance is the Retrofit
     * source for authStateProvider, settingsProvider, balanceProvider and serviceProviderFactory
     * in init.
     */
    val activityProvider = ActivityProvider(parentComponent)
    /**
     * Three factories are nested here (ServiceFactory inside CasinoFactory inside GetStakeHolder),
     * and only the outermost is wrapped in ProviderCache.cached. The result reaches the presenter
     * as its seventh argument.
     */
    val authStateProvider = ProviderCache.cached(GetStakeHolder(CasinoFactory(ServiceFactory(commonUtils, activityProvider, 3), 3), 5))
    /**
     * The inner GeneralServiceFactory gets its own ProviderCache.cached wrapper before
     * FeatureServiceFactory consumes it, so the two levels are wrapped separately.
     */
    val settingsProvider = ProviderCache.cached(FeatureServiceFactory(casinoModule, ProviderCache.cached(GeneralServiceFactory(accountModule, activityProvider, 0)), 2))
    /**
     * Shared by customerInboxRepositoryProvider, bannerStateProvider and, in init, busBinding.
     */
    val pushGatewayServiceFactory = PushGatewayServiceModule_ProvidePushGatewayServiceFactory.create(pushGatewayModule)

    /**
     * Feeds the inbox, banner state and PellaDex providers here, and clockComponentFactory and
     * FormComposable in init.
     */
    val accountManagerProvider = AccountManagerProvider(parentComponent)

    /**
     * PushRepositoryFactory wraps pushGatewayServiceFactory and is cached on its own before
     * FeatureRepositoryFactory adds accountManagerProvider.
     */
    val customerInboxRepositoryProvider =
        ProviderCache.cached(FeatureRepositoryFactory(accountModule, ProviderCache.cached(PushRepositoryFactory(accountModule, pushGatewayServiceFactory, 0)), accountManagerProvider, 0))

    /**
     * Its get() applies !!, so a null scope from the parent throws NullPointerException when a
     * factory first asks for it, not while this component is constructed.
     */
    val coroutineScopeProvider = DependencyProvider(parentComponent)

    /**
     * One cached source with three consumers: the presenter receives it directly, and
     * bannerPresenterProvider and verificationProvider are built on top of it.
     */
    val bannerStateProvider =
        ProviderCache.cached(ComponentFactory(accountManagerProvider, coroutineScopeProvider, pushGatewayServiceFactory, 2))

    /**
     * The WebSocketServiceProvider is created inline and kept in no field; its get() also applies
     * !!.
     */
    val lowBalancePromptProvider =
        ProviderCache.cached(AppDependencyProvider(casinoModule, WebSocketServiceProvider(parentComponent), 1))

    /**
     * The same instance backs pendingLimitsProvider and the FeatureFlagProvider inside
     * rateTheAppProvider.
     */
    val accountApiServiceProvider = AccountApiServiceProvider(parentComponent)

    val pendingLimitsProvider =
        ProviderCache.cached(PendingLimitsFactory(accountApiServiceProvider, 1))

    /**
     * get() reads component.context with !!, so a null context fails at first use.
     */
    val contextProvider = ContextProvider(parentComponent)

    val flagValueProvider =
        ProviderCache.cached(ProviderFactory(casinoModule, contextProvider, 2))

    /**
     * apiClient goes both to ApiServiceProvider and to the inner RepositorySwitchingProvider,
     * which also receives the Retrofit source.
     */
    val balanceProvider =
        ProviderCache.cached(ApiServiceProvider(apiClient, ProviderCache.cached(RepositorySwitchingProvider(apiClient, activityProvider, 4)), 1))

    /**
     * Not handed to the activity presenter directly; RateTheAppPresenter, built inside
     * injectMainActivity, consumes it.
     */
    val rateTheAppProvider = ProviderCache.cached(MultiFeatureFactory(searchNavigator, FeatureFlagProvider(accountApiServiceProvider, 2), 5)
    )

    /**
     * This factory call alone takes no trailing selector. Its Bus comes from a BusProvider created
     * inline, and the result goes to the activity as the bottom tray.
     */
    val pellaDexProvider = ProviderCache.cached(AccountBusFactory(casinoModule, accountManagerProvider, BusProvider(parentComponent))
    )

    /**
     * Uses the same two inputs as verificationProvider below but a different selector, 6 instead
     * of 3.
     */
    val bannerPresenterProvider =
        ProviderCache.cached(RepositoryFactory(bannerStateProvider, coroutineScopeProvider, 6))

    val verificationProvider =
        ProviderCache.cached(SportsServiceFactory(bannerStateProvider, coroutineScopeProvider, 3))
    /**
     * Declared without an initializer, so Kotlin requires the init block to assign it exactly
     * once.
     */
    val viewModelFactory: FormComposable

    /**
     * Each call builds new presenter, use case, gateway and repository objects. Only the values
     * behind the cached providers can be shared between activity instances.
     */
    override fun injectMainActivity(instance: MainActivity) {
        // The navigator slot is filled with parentComponent.analyticsTracker().
        MainActivity_MembersInjector.injectNavigator(instance, parentComponent.analyticsTracker())
        // Arguments are positional and must follow the presenter constructor's order. The
        // MyTransactionsApiService inside is produced by Retrofit.create on every injection.
        MainActivity_MembersInjector.injectPresenter(
            instance,
            MainActivityPresenter(
                parentComponent.appState(),
                parentComponent.analytics(),
                parentComponent.pushSettings(),
                parentComponent.analyticsTracker(),
                parentComponent.bus(),
                parentComponent.accountManagerProxy(),
                authStateProvider.get(),
                settingsProvider.get(),
                parentComponent.balanceSource(),
                parentComponent.sessionSource(),
                customerInboxRepositoryProvider.get(),
                bannerStateProvider.get(),
                lowBalancePromptProvider.get(),
                pendingLimitsProvider.get(),
                parentComponent.rateTheAppController(),
                flagValueProvider.get(),
                balanceProvider.get(),
                CheckOccupationSalaryRequiredUseCase(
                    OccupationSalaryRepository(parentComponent.accountApiService())
                ),
                PnLPushDialogGateway(
                    parentComponent.accountManagerProxy(),
                    PnLRepositoryFactory.providePnlRepository(
                        pnlModule,
                        parentComponent.retrofit().create(MyTransactionsApiService::class.java),
                        parentComponent.accountManagerProxy(),
                        parentComponent.featureFlag()
                    ),
                    PushGatewayServiceModule_ProvidePushGatewayServiceFactory.providePushGatewayService(pushGatewayModule)
                ),
                RateTheAppPresenter(
                    rateTheAppProvider.get(),
                    parentComponent.accountManagerProxy(),
                    DefaultClock
                )
            )
        )
        // The consent and account security services are created from serviceHolder and the
        // parent's Retrofit on every call, then wrapped into AccountTranslationsRepository and
        // TextFieldText.
        MainActivity_MembersInjector
            .injectAccountVerificationBannerPresenter(
            instance,
            AccountVerificationBannerPresenter(
                bannerPresenterProvider.get(),
                verificationProvider.get(),
                TextFieldText(
                    AccountTranslationsRepository(
                        parentComponent.accountApiService(),
                        CustomerConsentApiServiceFactory
                            .provideCustomerConsentApiService(
                                serviceHolder,
                                parentComponent.retrofit()
                            ),
                        AccountSecurityApiServiceFactory
                            .provideAccountSecurityApiService(
                                serviceHolder,
                                parentComponent.retrofit()
                            )
                    )
                ),
                parentComponent.appState(),
                parentComponent.balanceSource()
            )
        )
        // The Bus comes straight from the parent, not through BusProvider.
        MainActivity_MembersInjector
            .injectBus(instance, parentComponent.bus())
        MainActivity_MembersInjector
            .injectCustomNotification(instance, parentComponent.customNotification())
        MainActivity_MembersInjector
            .injectLiveChatRestrictionUseCase(instance, parentComponent.liveChatRestriction())
        MainActivity_MembersInjector
            .injectFeatureFlag(instance, parentComponent.featureFlag())
        // Single-entry map: PendingLimitsViewModel -> its provider
        val viewModelClass = PendingLimitsViewModel::class.java
        // Index 0 holds the key and index 1 holds the value later passed to ImmutableMap.of.
        val entries = arrayOfNulls<Any>(2)
        entries[0] = PendingLimitsViewModel::class.java
        entries[1] = viewModelFactory
        // Receives the same key and value that go into the map. Guava's ImmutableMap.of would also
        // throw NullPointerException on a null key or value.
        EntryChecks.checkEntryNotNull(viewModelClass, viewModelFactory)
        // The map holds the single pair laid out in entries.
        val viewModelProviders = com.google.common.collect.ImmutableMap.of(entries[0], entries[1])
        // The map's only key is PendingLimitsViewModel, mapped to the FormComposable assembled in
        // init.
        MainActivity_MembersInjector
            .injectViewModelFactory(instance, ViewModelFactory(viewModelProviders))
        MainActivity_MembersInjector
            .injectAccountManager(instance, parentComponent.accountManagerProxy())
        MainActivity_MembersInjector
            .injectPushyManager(instance, parentComponent.pushyManager())
        MainActivity_MembersInjector
            .injectCustomerChat(instance,
                CustomerChatConfig(parentComponent.featureFlag()))
        // The last setter call. It reads pellaDexProvider, which is built from casinoModule, the
        // account manager and the parent's Bus.
        MainActivity_MembersInjector
            .injectPellaDexBottomTray(instance, pellaDexProvider.get())
    }

    /**
     * Returns the constructor's parentComponent, typed as Any.
     */
    override fun getParentComponent(): Any = parentComponent

    /**
     * Kotlin runs property initializers and init blocks in textual order, so every provider field
     * above is already set here. Moving this block above them would pass nulls into
     * FormComposable.
     */
    init {
        val casinoFactory = CasinoFactory(featureModule, 1)
        // ComponentFactory is also used for bannerStateProvider, but here with different inputs
        // and selector 0.
        val clockComponentFactory = ComponentFactory(clockProvider, accountManagerProvider, contextProvider, 0)
        val serviceProviderFactory = ServiceProviderFactory(featureModule, activityProvider, 5)
        val factoryProvider = FactoryProvider(serviceProviderFactory, 5)
        val factoryBinding = FactoryBinding(featureModule, 3)
        // serviceProviderFactory is shared: factoryProvider wraps it too, so both bindings build
        // on the same instance.
        val repositoryProvider = RepositorySwitchingProvider(serviceProviderFactory, factoryBinding, 6)
        // pushGatewayServiceFactory is reused here with selector 2. These locals exist only as
        // constructor arguments for viewModelFactory.
        val busBinding = BusBinding(pushGatewayServiceFactory, 2)
        viewModelFactory = FormComposable(
            casinoFactory,
            accountManagerProvider,
            clockComponentFactory,
            factoryProvider,
            repositoryProvider,
            busBinding
        )
    }

    class ActivityProvider(
        val component: ParentComponent
    ) : Provider2<Retrofit> {
        override fun get(): Retrofit = component.retrofit()
    }

    class AccountManagerProvider(
        val component: ParentComponent
    ) : Provider2<AccountManagerProxy> {
        override fun get(): AccountManagerProxy = component.accountManagerProxy()
    }

    class DependencyProvider(
        val component: ParentComponent
    ) : Provider2<CoroutineScope> {
        /**
         * The !! turns a null scope from the parent into a NullPointerException at get() time.
         */
        override fun get(): CoroutineScope = component.coroutineScope()!!
    }

    class WebSocketServiceProvider(
        val component: ParentComponent
    ) : Provider2<WebSocketService> {
        override fun get(): WebSocketService = component.webSocketService()!!
    }

    class AccountApiServiceProvider(
        val component: ParentComponent
    ) : Provider2<AccountApiService> {
        /**
         * Throws NullPointerException on each get() while the parent's accountApiService() returns
         * null.
         */
        override fun get(): AccountApiService = component.accountApiService()!!
    }

    class ContextProvider(
        val component: ParentComponent
    ) : Provider2<Context> {
        override fun get(): Context = component.context!!
    }

    class BusProvider(
        val component: ParentComponent
    ) : Provider2<Bus> {
        override fun get(): Bus = component.bus()
    }
}
