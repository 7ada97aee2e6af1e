package com.evdavio.feature.jalvedor.ui.presenters

import betslipdomain.JalvedorCalculatorFactory
import app.jalvedor.messages.RemoveBetMessage
import app.jalvedor.messages.SelectionEvent
import betslipmapping.JalvedorErrorMapper
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.bus.Bus
import com.evdavio.feature.flags.FeatureFlag
import com.evdavio.feature.jalvedor.domain.JalvedorDataProvider
import com.evdavio.feature.jalvedor.domain.data.models.Bet
import com.evdavio.feature.jalvedor.domain.data.models.BetState
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import cta.CtaNavigator
import io.reactivex.subjects.PublishSubject
import jalvedor.action.JalvedorAction
import linechanges.LineChangeSubscriptions
import org.greenrobot.eventbus.Subscribe
import rowmapping.BetToRowMapper
import storage.LocalStorage
import tabs.BetslipTab

/**
 * The full betslip's presenter: it holds the betslip's [dataProvider] and the screen it shows on
 * ([view], set while the screen is there). Its factory passes the arguments in this order;
 * [layoutFlag] is a resource boolean it negates, which no member reads yet.
 */
class FullJalvedorPresenter(
    val accountManager: AccountManagerProxy,
    val navigator: CtaNavigator,
    val bus: Bus,
    val localStorage: LocalStorage,
    val betToRowMapper: BetToRowMapper,
    val dataProvider: JalvedorDataProvider,
    val errorMapper: JalvedorErrorMapper,
    val layoutFlag: Boolean,
    val useQuickBetByDefault: Boolean,
    val calculatorFactory: JalvedorCalculatorFactory,
    val updateAccountHelper: UpdateAccountHelper,
    val lineChangeSubscriptions: LineChangeSubscriptions,
    val featureFlag: FeatureFlag,
) {
    /** The betslip screen while it is shown. */
    var view: FullJalvedorFragment? = null

    /** What the user does on the full betslip; its screens and streams push each action here. */
    @JvmField
    val actions: PublishSubject<JalvedorAction> = PublishSubject.create()

    /** The betslip tabs the user picks, in order. */
    @JvmField
    val tabSelections: PublishSubject<BetslipTab> = PublishSubject.create()

    /** Whether the bets are paid from the bonus balance; saved when the bets are placed. */
    var useBonusBalance = false

    /** Whether a placement is running. */
    var isPlacingBets = false

    /** The betslip's errors, cleared before each placement. */
    val errors = mutableListOf<String>()

    var isLoading = false
        private set

    fun setLoading(loading: Boolean) {
        isLoading = loading
    }

    val stakes = JalvedorStakes(dataProvider)

    /** Ready while no refresh of the betslip's data is running. */
    fun isJalvedorReady(): Boolean = dataProvider.refreshState == null

    /** Where the bets stand before placing: signed in, staked, and within the chosen balance. */
    fun resolveBetState(): BetState {
        val account = accountManager.getAccount()
        val balance = if (useBonusBalance) account.balances.bonus else account.balances.cash
        return when {
            !accountManager.currentSession().isLoggedIn() -> BetState.USER_LOGGED_OUT
            stakes.totalStake() <= 0.0 -> BetState.EMPTY_STAKE
            stakes.totalStake() > balance -> BetState.INSUFFICIENT_FUNDS
            else -> BetState.READY
        }
    }

    /** The user typed [stake] for [bet]: the bet takes it and the screen shows the betslip again. */
    fun updateStake(bet: Bet, stake: Double) {
        bet.stake = stake
        view?.showBets()
    }

    /** A bet row's remove tap: the single on that outcome leaves the betslip. */
    @Subscribe
    fun onRemoveBet(message: RemoveBetMessage) {
        dataProvider.selections.remove(message.outcomeId)
        dataProvider.betsChanged()
        view?.showBets()
    }

    /** A bet row's stake box was tapped: the stake input opens on that row's single. */
    @Subscribe
    fun onStakeTapped(event: SelectionEvent) {
        dataProvider.selections[event.source.holder.item.betId]?.let { view?.openStakeInput(it) }
    }

    /** A callback that an event of the betslip's streams is handed to. */
    fun interface EventCallback {
        fun invoke(event: Any?)
    }

    /** The betslip was pulled down: the stake input it may have open closes with it. */
    fun onJalvedorCollapsed() {
        view?.closeStakeInput()
    }
}
