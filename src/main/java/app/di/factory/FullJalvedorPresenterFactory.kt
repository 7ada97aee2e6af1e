/*
 * Builds a FullJalvedorPresenter on each get() by pulling every dependency from its provider,
 * casting the untyped results to the types the presenter's constructor expects, and passing them
 * in by position. Two constructor arguments are derived rather than injected: one boolean is read
 * from an Android boolean resource and another comes from a feature-flag lookup. A provider that
 * yields the wrong type fails with a ClassCastException when get() runs, not when the factory is
 * wired.
 */
package app.di.factory

import android.content.Context
import com.evdavio.bettingapp.R
import coredi.CoreComponent as AppModule
import betslipdi.JalvedorModule
import betslipdomain.JalvedorCalculatorFactory
import betslipmapping.JalvedorErrorMapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.ui.presenters.FullJalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import com.evdavio.feature.flags.FeatureFlag
import errormapping.ErrorMapperProvider
import app.di4.Provider2
import app.di4.Factory
import javax.inject.Provider
import linechanges.LineChangeSubscriptions
import cta.CtaNavigator as JalvedorNavigator
import rowmapping.BetToRowMapper
import storage.LocalStorage

class FullJalvedorPresenterFactory(private val module: JalvedorModule, private val contextProvider:
    AppModule.ContextProvider, private val accountManagerProvider: AppModule.AccountManagerProxyProvider, private val navigatorProvider:
    AppModule.NavigatorProvider, private val busProvider: AppModule.BusProvider, private val localStorageProvider:
    AppModule.LocalStorageProvider, private val betToRowMapperProvider: Provider<BetToRowMapper>, private val jalvedorDataProviderProvider: Provider<JalvedorDataProvider>, private val errorMapperProvider:
    ErrorMapperProvider, private val calculatorFactoryProvider: JalvedorSwitchingProvider, private
    val acceptPriceChangesHolderProvider: Provider<UpdateAccountHelper>, private val lineChangeSubscriptionsProvider:
    Provider2<*>, private val featureFlagProvider: AppModule.FeatureFlagProvider) : Factory<Any> {
  override fun get(): Any {
    // The context is only used to read a resource below and is not itself handed to the presenter.
    val context = contextProvider.get() as Context
    val proxy = accountManagerProvider.get() as AccountManagerProxy
    val navigator = navigatorProvider.get() as JalvedorNavigator
    val bus = busProvider.get() as Bus
    val localStorage = localStorageProvider.get() as LocalStorage
    val betToRowMapper = betToRowMapperProvider.get()
    val provider = jalvedorDataProviderProvider.get()
    val errorMapper = errorMapperProvider.get() as JalvedorErrorMapper
    val calculatorFactory = calculatorFactoryProvider.get() as JalvedorCalculatorFactory
    val helper = acceptPriceChangesHolderProvider.get()
    // lineChangeSubscriptionsProvider is a star-projected Provider2, so this cast is the only type
    // check and a mismatch shows up only at runtime.
    val lineChangeSubscriptions = lineChangeSubscriptionsProvider.get() as
        LineChangeSubscriptions
    val flag = featureFlagProvider.get() as FeatureFlag
    // The layout argument is the negation of R.bool.jalvedor_layout_flag: a resource value of true
    // passes false, and false passes true. The next boolean is the result of isEnabled for the
    // given key, and the same FeatureFlag is also passed as the last argument. Arguments are
    // positional, so swapping the two adjacent booleans would still compile but exchange their
    // meaning.
    return FullJalvedorPresenter(proxy,navigator,bus,localStorage,betToRowMapper,provider,errorMapper,!context.resources.getBoolean(R.bool.jalvedor_layout_flag),flag.isEnabled("AD_8985_USE_QUICK_BET_BY_DEFAULT"),calculatorFactory,helper,lineChangeSubscriptions,flag)
  }

}
