package com.evdavio.feature.jalvedor.ui.presenters

import analytics.BetslipAnalytics
import app.jalvedor.StakeLevels
import betslipdomain.GetStakeUseCase
import betslipdomain.JalvedorCalculatorFactory
import betslipmapping.JalvedorErrorMapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.JalvedorManager
import com.evdavio.feature.jalvedor.domain.data.models.BetState
import com.evdavio.feature.jalvedor.domain.data.models.MiniJalvedorState
import app.actions.JalvedorActionsFunction
import app.actions.JalvedorErrorTransformer
import app.actions.JalvedorEventTransformer
import app.ui.callbacks2.ActionDispatcher
import adapters.FunctionAdapter
import app.handlers.ActionHandler
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.subjects.PublishSubject
import jalvedor.action.JalvedorAction
import linechanges.LineChangeSubscriptions
import logging.LogSink
import minibetslip.MiniJalvedorReducer

/**
 * The quick (mini) betslip's presenter: it holds the betslip's [dataProvider], the quick bet's
 * current [state] and the user actions' log. The main-thread scheduler comes first and the IO
 * scheduler second, as its factory passes them.
 */
class JalvedorPresenter(
    val mainScheduler: Scheduler,
    val ioScheduler: Scheduler,
    val dataProvider: JalvedorDataProvider,
    val accountManager: AccountManagerProxy,
    val getStake: GetStakeUseCase,
    val logger: LogSink,
    val eventBus: Bus,
    val updateAccountHelper: UpdateAccountHelper,
    val errorMessageMapper: JalvedorErrorMapper,
    val miniJalvedorReducer: MiniJalvedorReducer,
    val calculatorFactory: JalvedorCalculatorFactory,
    val lineChangeSubscriptions: LineChangeSubscriptions,
    val featureFlag: FeatureFlag,
) {
    /** The betslip's analytics, where the quick bet's events are reported. */
    val analytics: BetslipAnalytics? = BetslipAnalytics

    /** The screen the presenter draws on; null while none is attached. */
    var view: MiniJalvedorView? = null

    /** The user's betslip choices, such as paying from the bonus balance. */
    val jalvedorSettings = JalvedorSettings()

    /** The betslip choices, as the quick betslip's switches set them. */
    val settings: JalvedorSettings
        get() = jalvedorSettings

    val bonusFundMapper = BonusFundMapper()

    /** The stakes the quick bet steps through. */
    val stakeLevels = StakeLevels()

    /** The quick bet as last reduced; the reducer's stream sets it. */
    var state = MiniJalvedorState()

    /** The bet the quick betslip is open on: the current state. */
    val selectedBet: MiniJalvedorState
        get() = state

    /** The bet being placed: the current state. */
    val currentBet: MiniJalvedorState
        get() = state

    /** Where [state]'s bet stands on the way to being placed. */
    fun betState(state: MiniJalvedorState): BetState = state.betState

    /** The quick bet's placement over [dataProvider]. */
    val jalvedorManager = JalvedorManager(dataProvider)

    /** What the user does on the quick betslip; its screens push each action here. */
    val actions: PublishSubject<JalvedorAction> = PublishSubject.create()

    /**
     * Each action on [actions] through the processor of its type ([JalvedorActionsFunction] routes
     * them), the processors' outputs merged; every subscriber gets its own run of the pipeline.
     */
    @Suppress("UNCHECKED_CAST")
    val results: Observable<Any>
        get() = actions.publish { JalvedorActionsFunction(this, 1).invoke(it) as Observable<Any> }

    /** A processor with no transformer of its own: the action itself goes on as its result. */
    private fun passThrough(): ObservableTransformer<Any, Any> = ObservableTransformer { it }

    // One processor per action type, in the order the actions function routes them.
    val actionKindProcessor = passThrough()
    val placeBetProcessor = passThrough()
    val selectedOddProcessor = passThrough()
    val priceChangeProcessor = passThrough()
    val placeBetDelayProcessor = ObservableTransformer<Any, Any> { it.flatMap(FunctionAdapter<Observable<Any>>(ActionHandler(this, 5), 4)) }
    val elementProcessor = passThrough()
    val stakeChangeProcessor = passThrough()
    val stakeReofferProcessor = passThrough()
    val toggleStateProcessor = JalvedorEventTransformer(this, 1)
    val refreshProcessor = ObservableTransformer<Any, Any> { it.flatMap { refresh -> app.di.providers3.ActionHandler(this, 2)(refresh) as Observable<Any> } }
    val takeDecreasedProcessor = passThrough()
    val clearProcessor = passThrough()
    val noActionProcessor = JalvedorEventTransformer(this, 0)
    val errorDetailsProcessor = JalvedorErrorTransformer(this, 0)
    val closeProcessor = passThrough()
    val retryProcessor = passThrough()
    val confirmProcessor = passThrough()
    val bonusProcessor = passThrough()
    val acceptProcessor = ObservableTransformer<Any, Any> { actions -> actions.doOnNext { ActionDispatcher(this, 4)(it) } }

    /**
     * The outcome ids on the coupon the quick bet goes with: the quick bet's own outcome first,
     * then the other singles on the betslip. A state with no outcome (id 0) adds none.
     */
    fun buildCouponIds(state: MiniJalvedorState): List<Long> =
        (listOf(state.id) + dataProvider.selections.keys).filter { it != 0L }.distinct()

    /** A selection's data came again from the server (a [jalvedor.action.Refresh]): noted in the user actions' log. */
    fun onRefresh() = logger.log("Refresh")
}
