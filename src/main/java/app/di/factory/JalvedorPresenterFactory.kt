/*
 * Creates a JalvedorPresenter on each get() from thirteen constructor arguments. Twelve of them
 * are resolved from the injected providers and cast where the provider is untyped. The presenter
 * receives two schedulers: the Android main-thread scheduler, taken directly from RxAndroid rather
 * than injected, and the IO scheduler from the core component. A provider of the wrong type fails
 * with a ClassCastException only at get() time.
 */
package app.di.factory

import coredi.CoreComponent as AppModule
import betslipdi.JalvedorModule
import betslipdomain.JalvedorCalculatorFactory
import betslipdomain.GetStakeUseCase
import betslipmapping.JalvedorErrorMapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import com.evdavio.feature.flags.FeatureFlag
import errormapping.ErrorMapperProvider
import app.di4.Factory
import javax.inject.Provider
import linechanges.LineChangeSubscriptions
import logging.LogSink
import minibetslip.MiniJalvedorReducer
import io.reactivex.Scheduler as RxScheduler
import io.reactivex.android.schedulers.AndroidSchedulers as MainThreadSchedulers
import stake.GetStakeProvider

class JalvedorPresenterFactory(private val module: JalvedorModule, private val accountManagerProvider: AppModule.AccountManagerProxyProvider, private val jalvedorDataProviderProvider: Provider<JalvedorDataProvider>, private val getStakeProvider: GetStakeProvider, private val
    logProvider: ApiServiceSwitchingProvider, private val ioSchedulerProvider:
    AppModule.IoSchedulerProvider, private val busProvider: AppModule.BusProvider, private val updateAccountHelperProvider: Provider<UpdateAccountHelper>, private
    val errorMapperProvider: ErrorMapperProvider, private val miniJalvedorReducerProvider:
    MiniJalvedorReducerFactory, private val calculatorFactoryProvider: JalvedorSwitchingProvider, private
    val lineChangeSubscriptionsProvider: Provider<LineChangeSubscriptions>, private val
    featureFlagProvider: AppModule.FeatureFlagProvider) : Factory<Any> {
  override fun get(): Any {
    val proxy = accountManagerProvider.get() as AccountManagerProxy
    val provider = jalvedorDataProviderProvider.get()
    val getStake = getStakeProvider.get() as GetStakeUseCase
    val log = logProvider.get() as LogSink
    val ioScheduler = ioSchedulerProvider.get() as RxScheduler
    val bus = busProvider.get() as Bus
    val helper = updateAccountHelperProvider.get()
    val errorMapper = errorMapperProvider.get() as JalvedorErrorMapper
    // MiniJalvedorReducerFactory builds a fresh reducer on each get(), so every presenter gets its
    // own reducer.
    val miniJalvedorReducer = miniJalvedorReducerProvider.get() as MiniJalvedorReducer
    val calculatorFactory = calculatorFactoryProvider.get() as JalvedorCalculatorFactory
    // This provider is typed, unlike the Provider2 used for the same dependency in
    // FullJalvedorPresenterFactory, so no cast is needed.
    val lineChangeSubscriptions = lineChangeSubscriptionsProvider.get()
    val flag = featureFlagProvider.get() as FeatureFlag
    // The main-thread scheduler comes first and the IO scheduler second. Both share the
    // RxScheduler type, so swapping them would compile but move work onto the other thread. The
    // data provider is also passed before the account proxy, the reverse of the order in which
    // they are resolved above.
    return JalvedorPresenter(MainThreadSchedulers.mainThread(),ioScheduler,provider,proxy,getStake,log,bus,helper,errorMapper,miniJalvedorReducer,calculatorFactory,lineChangeSubscriptions,flag)
  }

}
