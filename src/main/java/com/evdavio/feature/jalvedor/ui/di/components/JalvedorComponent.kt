package com.evdavio.feature.jalvedor.ui.di.components

import accountcheck.AccountCheck
import airship.AirshipProxy
import app.di.factory.ApiServiceSwitchingProvider
import app.di.factory.FullJalvedorPresenterFactory
import app.di.factory.JalvedorDataProviderFactory
import app.di.factory.JalvedorPresenterFactory
import app.di.factory.JalvedorSwitchingProvider
import app.di.factory.LineChangeSubscriptionsFactory
import app.di.factory.MiniJalvedorReducerFactory
import app.di.providers.ServiceFactory
import app.di.factory.MultiServiceFactory
import app.di4.Provider2
import app.di4.ProviderFactory
import app.init.AppDependencies
import app.jalvedor.RefreshBetsUseCase
import betscount.UpdateJalvedorBetsCountProvider
import betslipdi.JalvedorModule
import betslipdomain.JalvedorAcceptLineChangesUseCase
import betslipdomain.JalvedorAcceptPriceChangesUseCase
import betslipdomain.JalvedorInfoUseCase
import betslipdomain.JalvedorRecoveryUseCase
import betslipdomain.PlaceBetUseCaseProvider
import betslipdomain.PlaceSyreVikBetUseCaseProvider
import bottombar.UpdateBetslipTooltipMessageProvider
import bottombar.domain.UpdateJalvedorBetsCount
import com.evdavio.apiclient.data.services.jalvedor.JalvedorApiServices
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.usecases.GetMultiplicationFactorUseCase
import com.evdavio.feature.jalvedor.ui.presenters.FullJalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter
import com.evdavio.feature.jalvedor.ui.presenters.UpdateAccountHelper
import coredi.CoreComponent
import errormapping.ErrorMapperProvider
import jalvedor.action.ValueProvider
import javax.inject.Provider
import linechanges.LineChangeSubscriptions
import rowmapping.BetToRowMapper
import stake.GetStakeProvider

/**
 * The betslip (jalvedor) feature's component, built from the app's [dependencies]. The
 * Application registers it and hands it to [init] at start; [get] returns it from then on.
 * Its presenters come from the betslip module's factories over the app's core component; both
 * share one [JalvedorDataProvider], which its own factory builds over the betslip's REST services
 * (it then hears the outcomes picked on the app's bus and places the bets with the server).
 */
class JalvedorComponent(val dependencies: AppDependencies) {

    private val core: CoreComponent get() = dependencies.appComponent
    private val module = JalvedorModule()
    private val services = Provider { core.retrofit().create(JalvedorApiServices::class.java) }

    /** Made on first use (the main screen's tray asks for the count), when the server's address is settled. */
    private val dataProvider by lazy {
        JalvedorDataProviderFactory(
            module, CoreComponent.AppStateProvider(core), CoreComponent.IoSchedulerProvider(core), CoreComponent.BusProvider(core),
            Provider { RefreshBetsUseCase() }, ProviderFactory(services, 1), PlaceBetUseCaseProvider(services), PlaceSyreVikBetUseCaseProvider(services),
            Provider { GetMultiplicationFactorUseCase(services.get()) }, MultiServiceFactory(module, Provider { AirshipProxy() }, 0),
            CoreComponent.PushGatewayOutcomesProvider(core), UpdateJalvedorBetsCountProvider(), UpdateBetslipTooltipMessageProvider(),
            Provider { JalvedorRecoveryUseCase(services.get()) }, Provider { JalvedorInfoUseCase(services.get()) },
            Provider { JalvedorAcceptPriceChangesUseCase(services.get()) },
            object : Provider2<Any> { override fun get(): Any = JalvedorAcceptLineChangesUseCase(services.get()) },
        ).get() as JalvedorDataProvider
    }
    private val dataProviderProvider = Provider { dataProvider }

    /** Branch 0: the calculators over the shared bets, their transformer from the services' factory (branch 3). */
    private val calculators = JalvedorSwitchingProvider(module, object : Provider2<Any> { override fun get(): Any = dataProvider }, ServiceFactory(ValueProvider(0), 3))
    private val lineChanges = LineChangeSubscriptionsFactory(module, CoreComponent.BusProvider(core), CoreComponent.WebSocketServiceProvider(core), CoreComponent.BrandIdProvider(core))
    private val updateAccountHelper = Provider { UpdateAccountHelper(core.accountManagerProxy(), AccountCheck(), core.featureFlag()) }

    /** The betslip's bets count, which the main screen's tray and bottom bar read. */
    fun updateJalvedorBetsCount(): UpdateJalvedorBetsCount = dataProvider.updateBetsCount

    /** The quick betslip's presenter, new on each call. */
    fun jalvedorPresenter(): JalvedorPresenter = JalvedorPresenterFactory(
        module, CoreComponent.AccountManagerProxyProvider(core), dataProviderProvider, GetStakeProvider(),
        ApiServiceSwitchingProvider(module, 0), CoreComponent.IoSchedulerProvider(core), CoreComponent.BusProvider(core),
        updateAccountHelper, ErrorMapperProvider(), MiniJalvedorReducerFactory(module, CoreComponent.NavigatorProvider(core), calculators),
        calculators, Provider { lineChanges.get() as LineChangeSubscriptions }, CoreComponent.FeatureFlagProvider(core),
    ).get() as JalvedorPresenter

    /** The full betslip's presenter, new on each call. */
    fun fullJalvedorPresenter(): FullJalvedorPresenter = FullJalvedorPresenterFactory(
        module, CoreComponent.ContextProvider(core), CoreComponent.AccountManagerProxyProvider(core), CoreComponent.NavigatorProvider(core),
        CoreComponent.BusProvider(core), CoreComponent.LocalStorageProvider(core), Provider { BetToRowMapper() }, dataProviderProvider,
        ErrorMapperProvider(), calculators, updateAccountHelper, lineChanges, CoreComponent.FeatureFlagProvider(core),
    ).get() as FullJalvedorPresenter

    companion object {
        @Volatile
        private var component: JalvedorComponent? = null

        @JvmStatic
        fun init(component: JalvedorComponent) {
            this.component = component
        }

        /** Throws until [init] has run. */
        @JvmStatic
        fun get(): JalvedorComponent = checkNotNull(component) { "JalvedorComponent.init has not run" }
    }
}
