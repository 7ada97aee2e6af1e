package obrevo.factories

import androidx.lifecycle.ViewModelProvider
import app.config.ResourceFlags
import app.logout.UserData
import app.navigation.AnalyticsTracker
import com.evdavio.core.accountmanager.AccountManagerProxy
import obrevo.domain.SelfExclusionOptionsUseCase
import obrevo.domain.SelfExclusionRepository
import obrevo.domain.SelfExclusionSubmitUseCase
import obrevo.domain.SelfExclusionUseCase
import prefs.PrefsStore
import session.BalanceSource
import session.SessionSource

/** The self-exclusion screen's view-model factory, over the parts its injector hands it. */
class SelfExclusionViewModelFactory(
    val repository: SelfExclusionRepository,
    val optionsUseCase: SelfExclusionOptionsUseCase,
    val selfExclusionUseCase: SelfExclusionUseCase,
    val submitUseCase: SelfExclusionSubmitUseCase,
    val preferences: PrefsStore,
    val logout: UserData,
    val eventPublisher: AnalyticsTracker,
    val accountManager: AccountManagerProxy,
    val sessionSource: SessionSource,
    val localStorage: BalanceSource,
    val configuration: ResourceFlags,
    val analyticsTracker: AnalyticsTracker,
) : ViewModelProvider.Factory
