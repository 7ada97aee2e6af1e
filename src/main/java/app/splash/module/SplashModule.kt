/*
 * Adapts each of the start's dependencies to javax.inject.Provider so its factories can take every
 * one the same way. Each holder returns the same reference on every get(), while
 * AccountManagerProvider and FeatureFlagProvider go to their source on each call.
 */
package app.splash.module

import android.content.Context
import app.sources.BalanceSource
import app.sources.SessionSource
import com.evdavio.commons.domain.state.AppState
import com.evdavio.commons.presentation.di.modules.AccountManagerModule
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.oddconverter.domain.OddConverter
import com.evdavio.feature.ratetheapp.domain.RateTheAppController
import coreproviders.AccountManagerProxyFactory
import javax.inject.Provider
import retrofit2.Retrofit

/**
 * The start's bindings that its factories take: a holder hands on the one instance it was given,
 * a provider reads its binding from the app's modules on each get().
 */
class SplashModule {

    /**
     * Holders never replace their instance, so every get() returns the reference given at
     * construction.
     */
    class RetrofitHolder(private val retrofit: Retrofit) : Provider<Retrofit> {
        override fun get(): Retrofit = retrofit
    }

    class ContextHolder(private val context: Context) : Provider<Context> {
        override fun get(): Context = context
    }

    /**
     * Needs no constructor argument: it returns the OddConverter object itself.
     */
    class OddConverterHolder : Provider<OddConverter> {
        override fun get(): OddConverter = OddConverter
    }

    class LocalStorageHolder(private val balanceSource: BalanceSource) : Provider<BalanceSource> {
        override fun get(): BalanceSource = balanceSource
    }

    /**
     * Each get() calls the factory again with the same module; whether that yields one shared
     * proxy is up to the factory.
     */
    class AccountManagerProvider(private val module: AccountManagerModule) : Provider<AccountManagerProxy> {
        override fun get(): AccountManagerProxy = AccountManagerProxyFactory.provideAccountManagerProxy(module)
    }

    class AppStateProvider(private val appState: AppState) : Provider<AppState> {
        override fun get(): AppState = appState
    }

    class PreferencesProvider(private val sessionSource: SessionSource) : Provider<SessionSource> {
        override fun get(): SessionSource = sessionSource
    }

    class RateTheAppControllerProvider(private val controller: RateTheAppController) : Provider<RateTheAppController> {
        override fun get(): RateTheAppController = controller
    }

    /**
     * Asks FeatureFlag.getInstance() on each get() rather than keeping what it returned.
     */
    class FeatureFlagProvider : Provider<FeatureFlag> {
        override fun get(): FeatureFlag = FeatureFlag.getInstance()
    }
}
