/*
 * Assembles the app's dependencies by hand around one AppContext. The app component and four
 * modules are built eagerly and a few services lazily. Each call-to-action processor sits behind a
 * Provider whose lambda runs on every get(). Many processors open an activity by class name
 * through ActivityNavigation, while others come from numbered factories resolved from Koin through
 * KoinProvider and are cast to CtaProcessor. gameLauncherProvider wires the casino launcher's
 * loader, mappers and error handling directly.
 */
package app.init

import com.evdavio.bettingapp.presentation.views.activities.MainActivity
import com.evdavio.core.navigation.model.DepositCancelCta
import com.evdavio.core.navigation.model.DepositSettingsCta
import com.evdavio.core.navigation.model.IdentityVerificationCta
import com.evdavio.core.navigation.model.LimitsProtectionPeriodCta
import com.evdavio.core.navigation.model.LootBoxCta
import com.evdavio.core.navigation.model.OpenBankingCta
import com.evdavio.core.navigation.model.PromotionsCta
import com.evdavio.core.navigation.model.ScratchCardCta
import com.evdavio.core.navigation.model.TermsAndConditionsCta
import com.evdavio.core.navigation.model.VerifyAgeCta
import com.evdavio.feature.account.ui.presentation.activities.AccountVerificationActivity
import app.di.factories2.ContactAndAccountFactory
import com.evdavio.feature.obrevo.ui.activities.PortalCardActivity
import cta.CtaProcessor
import com.evdavio.core.navigation.model.MyAccountCta
import com.evdavio.feature.account.myaccount.ui.MyAccountActivity
import navcta.LinkCtaProcessor
import navcta.ProductCtaProcessor
import com.evdavio.feature.account.ui.navigation.AccountCtaProcessor
import app.di.factories2.MixedDependencyFactory
import app.navigation2.AccountNavigator
import storage.LocalStorageProvider
import ctamodel.Cta
import javax.inject.Provider
import navigation.ActivityHolder
import navigation.ActivityNavigation
import navigation.CashoutNavigation
import navigation.ScreenCtaProcessor
import navigation.SportDeeplinkCtaProcessor
import navigation.WebNavigationCtaProcessor
import renbelor.RenbeLorCtaHandler
import renbelor.RenbeLorNavigation
import kotlin.reflect.KClass
import app.chat.CustomerChatConfig
import app.chat.LiveChatRestrictionUseCase
import appcomponent.AppComponent
import attribution.AdjustInitializer
import bonuses.BonusBetCashRefresher
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.di.modules.AccountManagerModule
import com.evdavio.commons.presentation.di.modules.CoroutineScopeFactory
import com.evdavio.core.analytics.trackingtools.attribution.AttributionTrack
import com.evdavio.core.bus.Bus
import coreproviders.AccountManagerProxyFactory
import coreproviders.FeatureFlagFactory
import coreproviders.FeatureFlagModule
import ctamodule.CtaNavigatorModule
import kotlinx.coroutines.CoroutineScope
import session.SessionSource
import storagemodule.StorageDelegate
import com.evdavio.apiclient.data.models.casino.CasinoGameLinkOutputModel
import com.evdavio.apiclient.data.models.casino.FtpGameResponseModel
import com.evdavio.apiclient.data.services.casino.CasinoGameLauncherApiService
import com.evdavio.commons.presentation.views.custom.Mapper
import com.evdavio.core.api.API
import com.evdavio.feature.casino.domain.GameLaunchErrorProcessor
import com.evdavio.feature.casino.domain.GameLauncher
import io.reactivex.functions.Function
import lobby.GameUrlResolver
import request.ApiCallHandler
import verification.StatusVerifier
import app.di10.AccountServiceFactory
import app.di10.CashoutFactory
import app.di10.CashierFactory
import appproviders.CtaNavigatorFactory
import com.evdavio.feature.cashier.ui.activities.CashierActivity
import navigation.CashierNavigation
import app.di10.KoinProvider
import app.di10.NavigationVersionFactory
import app.di4.Provider2
import app.di5.ProviderFactory
import app.di4.ProviderFactory as NavigatorFactory
import app.di10.SyreVikCashierFactory

/** What the Application takes from getDeps() while it starts: the app component and the modules it wires. */
class AppDependencies(private val app: AppContext) {
    /**
     * Built as soon as AppDependencies is, which happens on the first getDeps() call because
     * AppContext holds this object lazily.
     */
    val appComponent = AppComponent(app)
    /**
     * Several providers below read navigationModule, including accountCtaProcessorProvider and
     * gameLauncherProvider, so they all share this one module instance.
     */
    val navigationModule = CtaNavigatorModule(app)
    val accountModule = AccountManagerModule()
    val featureFlagModule = FeatureFlagModule()
    val storageModule = StorageDelegate()
    /**
     * Each lazy field is built once, on first use, and then shared by every caller of its
     * accessor.
     */
    private val attribution by lazy { AttributionTrack(app) }
    private val coroutineScope by lazy { CoroutineScopeFactory().get() }
    private val adjust by lazy { AdjustInitializer() }
    /**
     * There is one SessionSource for the whole app; secureLocalStorage() always returns this same
     * instance.
     */
    private val secureStorage by lazy { SessionSource(app) }
    fun brandId(): String = app.getString(R.string.brand_id)
    fun attributionTrack(): AttributionTrack = attribution
    /**
     * customerChat, liveChatRestrictionUseCase and bonusBetCashRefresher build a new object on
     * every call, unlike the lazy accessors.
     */
    fun customerChat() = CustomerChatConfig(FeatureFlagFactory.provideFeatureFlag(featureFlagModule))
    fun liveChatRestrictionUseCase() = LiveChatRestrictionUseCase(AccountManagerProxyFactory.provideAccountManagerProxy(accountModule))
    fun secureLocalStorage(): SessionSource = secureStorage
    fun appCoroutineScope(): CoroutineScope = coroutineScope
    fun adjustInitializer(): AdjustInitializer = adjust
    fun bonusBetCashRefresher() = BonusBetCashRefresher(Bus.getInstance())
    /**
     * Held as a name because ActivityNavigation takes the activity's class name.
     */
    private val mainActivityName: String = MainActivity::class.java.name
    /**
     * Opens MainActivity on the named page for one Cta class. For example,
     * promotionsCtaProcessorProvider opens it with "PROMOTIONS" for PromotionsCta.
     */
    private fun mainPage(kind: KClass<out Cta>, page: String) = Provider<CtaProcessor> { ScreenCtaProcessor(ActivityNavigation(app, mainActivityName), kind, page) }
    /**
     * Wraps a fixed value as a Provider2 for the factories that take one; every get() returns the
     * same object.
     */
    private fun instance(value: Any) = object : Provider2<Any> { override fun get() = value }
    /**
     * Like mainPage, but targets AccountVerificationActivity and passes no page name.
     */
    private fun verification(kind: KClass<out Cta>) = Provider<CtaProcessor> { ScreenCtaProcessor(ActivityNavigation(app, AccountVerificationActivity::class.java.name), kind) }
    val depositSettingsCtaProcessorProvider = mainPage(DepositSettingsCta::class, "DEPOSIT_SETTINGS")
    /**
     * PortalCardActivity supplies its own CtaProcessor built on the application, rather than a
     * screen processor.
     */
    val responsibleGamingCtaProcessorProvider = Provider<CtaProcessor> { PortalCardActivity.CtaProcessor(app) }
    val verifyAgeCtaProcessorProvider = verification(VerifyAgeCta::class)
    val identityVerificationCtaProcessorProvider = verification(IdentityVerificationCta::class)
    val promotionsCtaProcessorProvider = mainPage(PromotionsCta::class, "PROMOTIONS")
    val openBankingCtaProcessorProvider = mainPage(OpenBankingCta::class, "OPEN_BANKING")
    val termsAndConditionsCtaProcessorProvider = mainPage(TermsAndConditionsCta::class, "TERMS_AND_CONDITIONS")
    val depositCancelCtaProcessorProvider = mainPage(DepositCancelCta::class, "DEPOSIT_CANCEL")
    val limitsProtectionPeriodCtaProcessorProvider = mainPage(LimitsProtectionPeriodCta::class, "LIMITS_PROTECTION_PERIOD")
    /**
     * The factory's result is cast to CtaProcessor only inside get(), so a wrong type shows up as
     * a ClassCastException on first use, not at startup.
     */
    val commonCtaProcessorProvider = Provider<CtaProcessor> { NavigationVersionFactory(KoinProvider(app), ContactAndAccountFactory(Unit, instance(app), 4), 0).get() as CtaProcessor }
    val nativePromoCtaProcessorProvider = Provider<CtaProcessor> { RenbeLorCtaHandler(RenbeLorNavigation(app, mainActivityName)) }
    val scratchCardCtaProcessorProvider = mainPage(ScratchCardCta::class, "SCRATCH_CARDS")
    val sportDeeplinkCtaProcessorProvider = Provider<CtaProcessor> { SportDeeplinkCtaProcessor(app) }
    val webNavigationCtaProcessorProvider = Provider<CtaProcessor> { WebNavigationCtaProcessor(app) }
    /**
     * Follows the same pattern: AccountServiceFactory kind 0 from Koin, cast on each get().
     */
    val nativeScreenCtaProcessorProvider = Provider<CtaProcessor> { AccountServiceFactory(KoinProvider(app), 0).get() as CtaProcessor }
    val lootBoxCtaProcessorProvider = mainPage(LootBoxCta::class, "LOOT_BOXES")
    /**
     * CashoutNavigation targets MainActivity and is passed through instance, so the factory
     * receives a fixed navigation object.
     */
    val cashoutCtaProcessorProvider = Provider<CtaProcessor> { CashoutFactory(KoinProvider(app), instance(CashoutNavigation(app, mainActivityName))).get() as CtaProcessor }
    /**
     * Builds the account navigator from ActivityHolder via the navigator factory's kind 2. It
     * takes the shared CtaNavigator from navigationModule and local storage from storageModule.
     */
    val accountCtaProcessorProvider = Provider<CtaProcessor> { AccountCtaProcessor(LocalStorageProvider.provideLocalStorage(storageModule), NavigatorFactory(ActivityHolder(app), 2).get() as AccountNavigator, MixedDependencyFactory.provideCtaNavigator(navigationModule)) }
    /**
     * The casino's game launcher over the launcher API. Its link loader does GameLinkLoader's job
     * (the game's launch call, then the answer's mapping): app/casino/lobby/GameLinkLoader can't
     * compile, since it maps through CallbackAdapter (see README). A link relative to the server
     * resolves against the server's address.
     */
    val gameLauncherProvider = Provider<GameLauncher> {
        // Each get() creates a new launcher API service from the shared Retrofit instance.
        val api = API.retrofit.create(CasinoGameLauncherApiService::class.java)
        val linkMapper = object : Mapper<FtpGameResponseModel, CasinoGameLinkOutputModel> {
            override fun transform(input: FtpGameResponseModel): CasinoGameLinkOutputModel {
                // The status is verified before the url is read. A null url then throws
                // IllegalArgumentException with "no launch link".
                StatusVerifier().verify(input.status)
                return CasinoGameLinkOutputModel(requireNotNull(input.url) { "no launch link" })
            }
        }
        val urlMapper = object : Mapper<CasinoGameLinkOutputModel, String> {
            // HttpUrl.resolve returns null for a link it cannot parse, and requireNotNull turns
            // that into an IllegalArgumentException. A link starting with "/" replaces the base's
            // path, while an absolute link is kept as is.
            override fun transform(input: CasinoGameLinkOutputModel) =
                requireNotNull(API.retrofit.baseUrl().resolve(input.url)) { "bad launch link ${input.url}" }.toString()
        }
        // start issues the launch call for the Long game id, and finish maps the answer with the
        // same linkMapper that GameUrlResolver gets, so both paths check the status the same way.
        val linkLoader = object : ApiCallHandler<Long, FtpGameResponseModel, CasinoGameLinkOutputModel>(2) {
            override fun start(input: Long) = api.loadFtpGameUrl(input)
            override fun finish(input: Long) = Function<FtpGameResponseModel, CasinoGameLinkOutputModel>(linkMapper::transform)
        }
        // One CtaNavigator serves both the error processor and the launcher itself.
        val navigator = MixedDependencyFactory.provideCtaNavigator(navigationModule)
        // The error processor is kind 0 of ProviderFactory over that navigator, cast to
        // GameLaunchErrorProcessor.
        GameLauncher(GameUrlResolver(api, linkMapper, urlMapper), ProviderFactory(Unit, instance(navigator), 0).get() as GameLaunchErrorProcessor, linkLoader, navigator)
    }
    /** The cashier's calls to action (di10/CashierFactory): open the cashier activity, or leave it for an account section. */
    val cashierCtaProcessorProvider = Provider<CtaProcessor> {
        // Unlike its neighbours, CashierFactory.get() is used without a cast. The factory takes
        // the navigation to CashierActivity, feature flags and a Koin-backed CtaNavigator factory.
        CashierFactory(KoinProvider(app), instance(CashierNavigation(app, CashierActivity::class.java.name)), FeatureFlagFactory(featureFlagModule), CtaNavigatorFactory(KoinProvider(app))).get()
    }
    /** The top tabs' calls to action: a product opens its section of the main screen, a link the browser, the account its screen. */
    val productCtaProcessorProvider = Provider<CtaProcessor> { ProductCtaProcessor(ActivityNavigation(app, mainActivityName)) }
    val linkCtaProcessorProvider = Provider<CtaProcessor> { LinkCtaProcessor(app) }
    /**
     * Opens MyAccountActivity for MyAccountCta with no page name, as verification does for its own
     * activity.
     */
    val myAccountCtaProcessorProvider = Provider<CtaProcessor> { ScreenCtaProcessor(ActivityNavigation(app, MyAccountActivity::class.java.name), MyAccountCta::class) }
    /** The lucky dip's call to action (di10/SyreVikCashierFactory kind 0): opens SyreVikActivity with its params. */
    val syreVikCtaProcessorProvider = Provider<CtaProcessor> { SyreVikCashierFactory(KoinProvider(app), 0).get() as CtaProcessor }
}
