package app.init

import app.chat.CustomerChatConfig
import app.chat.LiveChatRestrictionUseCase
import appcomponent.AppComponent
import attribution.AdjustInitializer
import bonuses.BonusBetCashRefresher
import com.evdavio.bettingapp.R
import com.evdavio.commons.presentation.di.modules.AccountManagerModule
import com.evdavio.core.analytics.trackingtools.attribution.AttributionTrack
import com.evdavio.core.bus.Bus
import coreproviders.AccountManagerProxyFactory
import coreproviders.FeatureFlagFactory
import coreproviders.FeatureFlagModule
import ctamodule.CtaNavigatorModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import session.SessionSource
import storagemodule.StorageDelegate

/** What the Application takes from getDeps() while it starts: the app component and the modules it wires. */
class AppDependencies(private val app: AppContext) {
    val appComponent = AppComponent(app)
    val navigationModule = CtaNavigatorModule(app)
    val accountModule = AccountManagerModule()
    val featureFlagModule = FeatureFlagModule()
    val storageModule = StorageDelegate()
    private val attribution by lazy { AttributionTrack(app) }
    private val coroutineScope by lazy { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    private val adjust by lazy { AdjustInitializer() }
    private val secureStorage by lazy { SessionSource(app) }
    fun brandId(): String = app.getString(R.string.brand_id)
    fun attributionTrack(): AttributionTrack = attribution
    fun customerChat() = CustomerChatConfig(FeatureFlagFactory.provideFeatureFlag(featureFlagModule))
    fun liveChatRestrictionUseCase() = LiveChatRestrictionUseCase(AccountManagerProxyFactory.provideAccountManagerProxy(accountModule))
    fun secureLocalStorage(): SessionSource = secureStorage
    fun appCoroutineScope(): CoroutineScope = coroutineScope
    fun adjustInitializer(): AdjustInitializer = adjust
    fun bonusBetCashRefresher() = BonusBetCashRefresher(Bus.getInstance())
}
