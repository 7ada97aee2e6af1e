/*
 * Sets up the application process: attachBaseContext pins the base context to the en-gb locale,
 * then onCreate starts Koin, sets locale-dependent formatting, registers every feature module's
 * components and publishes the Jalvedor and search components through the companion object.
 * onCreate goes on to start logging, Firebase analytics, AppsFlyer, Airship and the navigation
 * manager, gives the CTA navigator its processors and builds Dagger providers for several view
 * model factories. It ends with lifecycle callbacks, the RxJava error handler, time zone data and
 * bundle size logging. Order matters here: the component registry is filled before
 * JalvedorComponent is read, and localStorageLazy is read only after startKoin.
 */
package com.evdavio.bettingapp

import accountfeature.AccountComponentProvider
import adapters.HandlerAdapter
import analytics.AnalyticsHolder
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import appcore.AppCoreComponentProvider
import appcore.AppUiComponentProvider
import appstate.AppStateFactory
import attribution.AttributionConversionListener
import app.init.AppContext
import app.init.DispatchingFunction1
import base.BundleSizeLogger
import app.di.factory.JalvedorSwitchingProvider
import betslipfeature.JalvedorComponentProvider
import bonuses.BonusesComponentProvider
import callbacks.LifecycleCallbacksFactoryImpl
import app.di.providers.CasinoFactory
import casinofeature.CasinoComponentProvider
import cashout.CashoutComponentProvider
import com.appsflyer.AppsFlyerLib
import app.push.AirshipManager
import com.evdavio.LanguageEnforcer
import com.evdavio.NetworkErrorHandler
import com.evdavio.bettingapp.presentation.util.helpers.AppNavigationManager
import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.commons.presentation.util.helpers.imageLoader.ImageLoader
import com.evdavio.feature.jalvedor.ui.di.components.JalvedorComponent
import com.evdavio.feature.renbelor.zone.ui.presentation.RenbeLorZoneViewModelFactoryImpl
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.search.ui.di.components.SearchComponent
import com.evdavio.raf.v2.ui.RafViewModelFactoryImpl
import com.google.firebase.analytics.FirebaseAnalytics
import com.gu.toolargetool.DefaultFormatter
import com.gu.toolargetool.TooLargeTool
import com.jakewharton.threetenabp.AndroidThreeTen
import components.ComponentProvider
import components.ComponentRegistry
import coreproviders.AccountManagerProxyFactory
import coreproviders.FeatureFlagFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import favourites.FavouritesComponentProvider
import featureflags.initFeatureFlags
import feedback.FeedbackSettings
import formatting.ApiStore
import history.HistoryComponentProvider
import io.reactivex.plugins.RxJavaPlugins
import inplay.InPlayComponentProvider
import java.util.Locale
import app.offers.compose.DispatchingLambda
import lifecycle.LifecycleCallbacksFactory
import limits.LimitsComponentProvider
import livecasino.LiveCasinoComponentProvider
import logging.AppLogger as AppLog
import login.LoginComponentProvider
import messaging.MessagingComponentProvider
import evtavio.EvtaVioComponentProvider
import notifications.NotificationsComponentProvider
import notificationsdata.NotificationsRepositoryFactory
import notificationsdomain.NotificationsUseCaseFactory
import notificationsui.NotificationsViewModelFactory
import notificationsui.NotificationsViewModelFactoryImpl
import offerlist.OfferListViewModelFactory
import offers.OffersCtaProcessor
import offers.OffersNavigation
import offersfeed.OffersFeedViewModelFactory
import offersui.OfferDetailsViewModelFactory
import offersui.OfferDetailsViewModelFactoryImpl
import offersui.OfferListViewModelFactoryImpl
import offersui.OfferOutcomesViewModelFactory
import offersui.OfferOutcomesViewModelFactoryImpl
import offersui.OffersFeedViewModelFactoryImpl
import onboarding.OnboardingComponentProvider
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import payments.DepositsComponentProvider
import payments.PaymentsComponentProvider
import promotions.PromotionsComponentProvider
import pushdata.PushRepositoryFactory
import pushdomain.PushUseCaseFactory
import pushui.PushViewModelFactory
import pushui.PushViewModelFactoryImpl
import racing.RacingComponentProvider
import referral.RafViewModelFactory
import registration.RegistrationComponentProvider
import app.di.factory.ApiServiceSwitchingProvider
import results.ResultsComponentProvider
import rewards.RewardsComponentProvider
import services.ServiceHolder
import settings.SettingsComponentProvider
import velderio.VelderioComponentProvider
import statistics.StatisticsComponentProvider
import storage.LocalStorage
import storage.LocalStorageProvider as LocalStorageFactory
import streaming.StreamingComponentProvider
import support.SupportComponentProvider
import unnamed.AppFeatures
import usecases.AccountUseCaseFactory
import verification.VerificationComponentProvider
import virtuals.VirtualsComponentProvider
import app.di.factories2.MixedDependencyFactory
import wiring.NavigationFactory
import app.di.factories2.ContactAndAccountFactory
import zone.CrackTheCodeZoneViewModelFactory

/**
 * Abstract, so a concrete subclass is the actual Application; attachBaseContext, onCreate,
 * onLowMemory and onTrimMemory are final here, and setupLocalStorage is the abstract hook a
 * subclass must supply.
 */
abstract class BvApplicationBase: AppContext() {

    /**
     * Static holders that onCreate writes once each, so code without the application instance can
     * still reach these components.
     */
    companion object {
        /**
         * Null until onCreate assigns it after JalvedorComponent.init, so code running before that
         * sees null.
         */
        var jalvedorComponent: JalvedorComponent? = null

        /**
         * Null until onCreate assigns it right after SearchComponent.init, so readers must handle
         * the null case.
         */
        var searchComponent: SearchComponent? = null
    }

    /**
     * The inject() delegate returns a Lazy that resolves LocalStorage on the first read of value;
     * that read must not happen before startKoin in onCreate has run.
     */
    private val localStorageLazy: Lazy<LocalStorage> = inject()

    /**
     * Forces the en-gb locale on the base context.
     */
    final override fun attachBaseContext(base: Context?) {
        // Each step is null-safe, so a null base, resources or configuration flows through as null
        // instead of throwing.
        val wrappedBase = base
        val wrappedResources = wrappedBase?.resources
        val configuration = wrappedResources?.configuration

        val apiStoreLocale = Locale.forLanguageTag("en-gb")
        // Only when all three are present does the locale change, and createConfigurationContext
        // returns a new context whose resources use that configuration; otherwise, for example
        // with base == null, super receives null.
        val context =
            if (wrappedBase != null && wrappedResources != null && configuration != null) {
                configuration.setLocale(apiStoreLocale)
                wrappedBase.createConfigurationContext(configuration)
            } else {
                null
            }
        // super receives the derived context, so the application's resources resolve against en-gb
        // whatever the device language is.
        super.attachBaseContext(context)
    }

    final override fun onCreate() {
        super.onCreate()

        // Koin must start before localStorageLazy.value is read below; androidContext registers
        // this application as the Android context, and DispatchingFunction1(0) is invoked with the
        // KoinApplication receiver inside the start block.
        startKoin {
            androidContext(this@BvApplicationBase)
            DispatchingFunction1(0)(this)
        }

        // Formatting uses the same en-gb tag as attachBaseContext and the AppCompat locale call
        // below, so formatted values and resources agree.
        ApiStore.init(
            locale = Locale.forLanguageTag("en-gb"),
            dateConfig = ApiStore.DateConfig("", "", "", ""),
            defaults = ApiStore.Defaults(100, 100, 18)
        )

        // Also sets the AppCompat per-app locale list to en-gb, so activities get the same locale
        // as the application context.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en-gb"))

        // Secondary processes get their own WebView data directory
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // getProcessName exists only from API 28, hence the guard; the main process is named
            // like the package and keeps the default directory.
            val process = Application.getProcessName()
            if (packageName != process) {
                // Android does not allow one WebView data directory to be shared by several
                // processes, and the suffix must be set before WebView is first used in this
                // process, which is why it happens this early.
                WebView.setDataDirectorySuffix(process)
            }
        }

        // Feature flags are set up from AppFeatures before FeatureFlag.getInstance() is read on
        // the next line; the trailing lambda does nothing.
        initFeatureFlags(AppFeatures) { }
        FeatureFlag.getInstance().isEnabled("LEAK_CANARY")

        // Register the components of every feature module
        val componentProviders = listOf<ComponentProvider>(
            VelderioComponentProvider(getDeps()),
            AppCoreComponentProvider(getDeps()),
            AccountComponentProvider(getDeps()),
            JalvedorComponentProvider(getDeps()),
            CasinoComponentProvider(getDeps()),
            LiveCasinoComponentProvider(getDeps()),
            InPlayComponentProvider(getDeps()),
            RacingComponentProvider(getDeps()),
            PaymentsComponentProvider(getDeps()),
            DepositsComponentProvider(getDeps()),
            PromotionsComponentProvider(getDeps()),
            SettingsComponentProvider(getDeps()),
            EvtaVioComponentProvider(getDeps()),
            CashoutComponentProvider(getDeps()),
            FavouritesComponentProvider(getDeps()),
            NotificationsComponentProvider(getDeps()),
            StatisticsComponentProvider(getDeps()),
            StreamingComponentProvider(getDeps()),
            ResultsComponentProvider(getDeps()),
            ServiceHolder(getDeps()),
            BonusesComponentProvider(getDeps()),
            RewardsComponentProvider(getDeps()),
            VerificationComponentProvider(getDeps()),
            LimitsComponentProvider(getDeps()),
            OnboardingComponentProvider(getDeps()),
            RegistrationComponentProvider(getDeps()),
            LoginComponentProvider(getDeps()),
            MessagingComponentProvider(getDeps()),
            SupportComponentProvider(getDeps()),
            HistoryComponentProvider(getDeps()),
            AppUiComponentProvider(getDeps()),
            VirtualsComponentProvider(getDeps())
        )
        // The components() of each provider are flattened into one list and registered in a single
        // call, in the same order as the providers list.
        ComponentRegistry.register(componentProviders.map { it.components() }.flatten())

        // ComponentRegistry.register above must have run first. If the registry yields no
        // JalvedorComponent, the unchecked cast throws here and startup stops.
        JalvedorComponent.init(ComponentRegistry.get(JalvedorComponent::class.java) as JalvedorComponent)
        // The companion field is filled only after init, which matches its documented null window.
        jalvedorComponent = JalvedorComponent.get()
        // Unlike JalvedorComponent, SearchComponent.init takes no argument; it still runs after
        // the registry has been filled.
        SearchComponent.init()
        searchComponent = SearchComponent.get()

        // Reading value makes Koin resolve LocalStorage now, after startKoin; the result is
        // discarded here, and the cached instance is read again for setupLocalStorage.
        localStorageLazy.value
        NetworkErrorHandler.init(this)
        LanguageEnforcer.init(this)

        FeedbackSettings.feedbackUrl = getString(R.string.perimeterx_api_key)

        // The subclass hook runs after Koin, the component registry, NetworkErrorHandler and
        // LanguageEnforcer are ready, and before analytics, AppsFlyer and navigation are started.
        setupLocalStorage(local = localStorageLazy.value)

        // getDeps() is called afresh for each dependency in this method; the brand id is logged
        // right after the start message.
        val brandId = getDeps().brandId()
        AppLog.log("Start Application")
        AppLog.log(brandId)

        // Stored in a static holder so analytics code can use it without a context.
        AnalyticsHolder.firebaseAnalytics =
            FirebaseAnalytics.getInstance(applicationContext)

        // The same attributionTrack supplies both the conversion listener and the context for
        // AppsFlyer init, and init must come before start on the following call.
        val attributionTrack = getDeps().attributionTrack()
        AppLog.log("Start Apps Flyer")
        AppsFlyerLib
            .getInstance()
            .init("YOUR_APPSFLYER_DEV_KEY", AttributionConversionListener(attributionTrack), attributionTrack.context)
        AppsFlyerLib.getInstance().start(this)
        AirshipManager().startAirship(this)

        // getInstance may return null, and then none of these setters nor register run; otherwise
        // every collaborator is set before register is called.
        AppNavigationManager.getInstance()?.also { appNavigationManager ->
            appNavigationManager.setApplicationContext(this)
            // The CTA navigator is built from the same factory and navigation module as the one
            // that gets its processors further down.
            appNavigationManager.setCtaNavigator(MixedDependencyFactory.provideCtaNavigator(getDeps().navigationModule))
            appNavigationManager.setAccountManagerProxy(
                AccountManagerProxyFactory.provideAccountManagerProxy(getDeps().accountModule)
            )
            appNavigationManager.setLiveChatManager(getDeps().customerChat())
            appNavigationManager.setFeatureFlag(FeatureFlagFactory.provideFeatureFlag(getDeps().featureFlagModule))
            appNavigationManager.setLocalStorageHelper(LocalStorageFactory.provideLocalStorage(getDeps().storageModule))
            appNavigationManager.setSecureLocalStorage(getDeps().secureLocalStorage())
            // gameLauncherProvider.get() resolves the launcher now, at startup, not on first use.
            appNavigationManager.setGameLauncher(getDeps().gameLauncherProvider.get())
            appNavigationManager.setLiveChatRestrictionUseCase(getDeps().liveChatRestrictionUseCase())
            appNavigationManager.setCoroutineScope(getDeps().appCoroutineScope())
            appNavigationManager.register()
        }

        getDeps().adjustInitializer().provideAdjust(this)
        getDeps().bonusBetCashRefresher().refreshBonusBetCash()

        // Processors that handle the CTA actions
        val ctaNavigator = MixedDependencyFactory.provideCtaNavigator(getDeps().navigationModule)
        // Processors are passed by position in one call; OffersCtaProcessor is the only one built
        // here instead of taken from a provider, and it navigates to MainActivity by class name.
        ctaNavigator.setProcessor(
            getDeps().accountCtaProcessorProvider.get(),
            getDeps().accountCtaProcessorProvider.get(),
            getDeps().depositSettingsCtaProcessorProvider.get(),
            getDeps().responsibleGamingCtaProcessorProvider.get(),
            getDeps().verifyAgeCtaProcessorProvider.get(),
            getDeps().identityVerificationCtaProcessorProvider.get(),
            getDeps().promotionsCtaProcessorProvider.get(),
            getDeps().openBankingCtaProcessorProvider.get(),
            getDeps().termsAndConditionsCtaProcessorProvider.get(),
            getDeps().depositCancelCtaProcessorProvider.get(),
            getDeps().limitsProtectionPeriodCtaProcessorProvider.get(),
            getDeps().commonCtaProcessorProvider.get(),
            OffersCtaProcessor(
                OffersNavigation(getDeps().navigationModule.application, MainActivity::class.java.name)
            ),
            getDeps().nativePromoCtaProcessorProvider.get(),
            getDeps().scratchCardCtaProcessorProvider.get(),
            getDeps().scratchCardCtaProcessorProvider.get(),
            getDeps().sportDeeplinkCtaProcessorProvider.get(),
            getDeps().webNavigationCtaProcessorProvider.get(),
            getDeps().nativeScreenCtaProcessorProvider.get(),
            getDeps().lootBoxCtaProcessorProvider.get(),
            getDeps().cashoutCtaProcessorProvider.get(),
            getDeps().cashierCtaProcessorProvider.get(),
            getDeps().syreVikCtaProcessorProvider.get(),
            getDeps().productCtaProcessorProvider.get(),
            getDeps().linkCtaProcessorProvider.get(),
            getDeps().myAccountCtaProcessorProvider.get()
        )

        // From here on, Dagger helpers wrap the factories: DoubleCheck.provider memoises a factory
        // so every later get() returns one shared instance, and InstanceFactory.create wraps an
        // object that is already built.
        val appComponent = getDeps().appComponent
        // This wrapped factory is kept and used further down, when activity lifecycle callbacks
        // are registered.
        val lifecycleCallbacksFactory = InstanceFactory.create(
            LifecycleCallbacksFactoryImpl(LifecycleCallbacksFactory(appComponent.refreshBetsUseCase))
        )
        // Nothing is created yet; DoubleCheck builds the repository on its first get(), and the
        // push use case provider on the next line shares that one repository.
        val pushRepository = DoubleCheck.provider(PushRepositoryFactory(appComponent.pushGatewayServiceFactory, 0))
        val pushUseCase = DoubleCheck.provider(PushUseCaseFactory(pushRepository, 0))
        InstanceFactory.create(PushViewModelFactoryImpl(PushViewModelFactory(pushUseCase)))
        // Notifications reuse the push gateway service factory that was also given to the push
        // repository.
        val notificationsRepository = DoubleCheck.provider(
            NotificationsRepositoryFactory(appComponent.networkClient, appComponent.pushGatewayServiceFactory)
        )
        val notificationsUseCase = DoubleCheck.provider(
            NotificationsUseCaseFactory(appComponent.networkClient, notificationsRepository)
        )
        InstanceFactory.create(
            NotificationsViewModelFactoryImpl(
                NotificationsViewModelFactory(notificationsUseCase, appComponent.appStateProvider)
            )
        )
        // remoteDataSource feeds the casino repository through ContactAndAccountFactory, and that
        // repository in turn backs the account use case in the zone view model factory below.
        val remoteDataSource = DoubleCheck.provider(
            ApiServiceSwitchingProvider(appComponent.dispatchers, appComponent.schedulers)
        )
        val casinoRepository = DoubleCheck.provider(
            CasinoFactory(
                appComponent.dispatchers,
                ContactAndAccountFactory(remoteDataSource, appComponent.pushGatewayServiceFactory, 1)
            )
        )
        InstanceFactory.create(
            RenbeLorZoneViewModelFactoryImpl(
                CrackTheCodeZoneViewModelFactory(
                    AccountUseCaseFactory(casinoRepository, appComponent.accountManagerProxyFactory, 1),
                    appComponent.userSession,
                    appComponent.ctaNavigatorFactory
                )
            )
        )
        // appState is consumed only by JalvedorSwitchingProvider below.
        val appState = DoubleCheck.provider(
            AppStateFactory(appComponent.colorUtils, appComponent.appStateProvider, 4)
        )
        // navigation is consumed only by the offers feed view model factory.
        val navigation = DoubleCheck.provider(
            NavigationFactory(appComponent.contextFactory, appComponent.ctaNavigatorFactory, 6)
        )
        InstanceFactory.create(
            OffersFeedViewModelFactoryImpl(
                OffersFeedViewModelFactory(navigation, appComponent.offersFeedRepositoryProvider)
            )
        )
        val jalvedorSwitching = DoubleCheck.provider(
            JalvedorSwitchingProvider(appComponent.contextFactory, appComponent.ctaNavigatorFactory, appState)
        )
        InstanceFactory.create(
            OfferDetailsViewModelFactoryImpl(
                OfferDetailsViewModelFactory(
                    jalvedorSwitching,
                    appComponent.offerDetailsRepositoryProvider,
                    appComponent.offerRulesProvider
                )
            )
        )
        InstanceFactory.create(
            OfferListViewModelFactoryImpl(
                OfferListViewModelFactory(appComponent.contextFactory, appComponent.offerListRepositoryProvider)
            )
        )
        InstanceFactory.create(
            OfferOutcomesViewModelFactoryImpl(
                OfferOutcomesViewModelFactory(appComponent.contextFactory, appComponent.outcomeHolderProvider)
            )
        )
        InstanceFactory.create(RafViewModelFactoryImpl(RafViewModelFactory(appComponent.rafRepositoryProvider)))

        // get() returns the wrapped LifecycleCallbacksFactoryImpl, whose create() builds the
        // callbacks that are then registered for the activities of this process.
        registerActivityLifecycleCallbacks(lifecycleCallbacksFactory.get().create())

        // RxJava sends errors it cannot deliver to a subscriber to this global handler; without a
        // handler they are rethrown on the current thread.
        RxJavaPlugins.setErrorHandler(HandlerAdapter(DispatchingLambda(3), 1))

        // Loads the ThreeTenABP time zone data, which its date and time classes need before they
        // can use zone rules.
        AndroidThreeTen.init(this)

        val bundleSizeLogger = BundleSizeLogger()
        // TooLargeTool logs the size of bundles saved by activities and fragments, and hands the
        // formatted output to bundleSizeLogger.
        TooLargeTool.startLogging(
            this,
            DefaultFormatter(), bundleSizeLogger
        )
    }

    final override fun onLowMemory() {
        super.onLowMemory()
        // When the system reports low memory, the in-memory image cache is cleared entirely.
        ImageLoader.clearMemory(this)
    }

    final override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // The trim level is passed on unchanged, so ImageLoader can decide how much to release at
        // each level.
        ImageLoader.trimMemory(this, level)
    }

    /**
     * onCreate calls this once with the LocalStorage resolved by Koin; implementations run before
     * analytics, attribution and navigation setup.
     */
    abstract fun setupLocalStorage(local: LocalStorage)
}
