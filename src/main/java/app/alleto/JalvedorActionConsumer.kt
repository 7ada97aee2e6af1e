/*
 * Dispatches each emitted value to a handler chosen at construction. The main handler places bets.
 * It first checks that the jalvedor is ready and that no placement is running. It then resolves a
 * BetState and, depending on that state, prompts login, resets an empty slip, reports a funds
 * shortfall, or starts placement and shows progress. The other handlers forward the value to a
 * function or to PushGatewayHistoryService, or dispatch a betslip CTA event built from the
 * profit-and-loss view model's current state.
 */
package app.alleto

import app.profitandloss.ProfitAndLossViewModel
import com.evdavio.feature.jalvedor.domain.data.models.BetState
import com.evdavio.feature.jalvedor.domain.data.models.hasStake
import com.evdavio.feature.jalvedor.ui.fragments.full.FullJalvedorFragment
import com.evdavio.pgate.data.services.PushGatewayHistoryService
import cta.BetslipActionEvent
import databinding.FullBetslipBinding
import functions.Consumer2

/**
 * tag fixes what target must be: 0 is a FullJalvedorFragment, 2 a callback for subscribeSafely, 3 a
 * ProfitAndLossViewModel, and 1 or any other tag a function.
 */
class JalvedorActionConsumer(private val target: Any, private val tag: Int) : Consumer2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(p0: Any?) {
        when (tag) {
            0 -> {
                val fragment = target as FullJalvedorFragment
                val presenter = fragment.presenter
                // The checkbox is read up front but only applied in the placement branch, where it
                // becomes useBonusBalance.
                val checked = (fragment.binding as FullBetslipBinding).footer.checkBox.isChecked
                // Nothing happens unless the jalvedor is ready and no placement is already running.
                if (presenter.isJalvedorReady()) {
                    presenter.view?.hideKeyboard()
                    if (!presenter.isPlacingBets) {
                        // Earlier errors and the loading state are cleared before the bet state is
                        // resolved, so the new state is shown on a clean view.
                        presenter.errors.clear()
                        presenter.setLoading(false)
                        presenter.view?.clearErrors()
                        val state = presenter.resolveBetState()
                        presenter.view?.showBetState(state)
                        // A logged-out user only gets the login prompt, and the data provider is
                        // left untouched.
                        if (state == BetState.USER_LOGGED_OUT) {
                            presenter.view?.showLogin()
                        } else {
                            val dataProvider = presenter.dataProvider
                            if (state == BetState.EMPTY_STAKE) {
                                dataProvider.resetState()
                                presenter.view?.showIdle()
                            } else if (state == BetState.INSUFFICIENT_FUNDS) {
                                val accountManager = presenter.accountManager
                                // The shortfall is the total stake minus whichever balance the
                                // stored useBonusBalance selects, turned into text. For example, a
                                // total stake of 50 against cash of 30 gives a shortfall of 20.
                                // The flag used here is the stored one, not the checkbox just
                                // read.
                                val shortfall =
                                    if (presenter.useBonusBalance) {
                                        val bonus = accountManager.getAccount().balances.bonus
                                        (presenter.stakes.totalStake() - bonus).toString()
                                    } else {
                                        val cash = accountManager.getAccount().balances.cash
                                        (presenter.stakes.totalStake() - cash).toString()
                                    }
                                presenter.view?.showInsufficientFunds(shortfall, presenter.useBonusBalance)
                            } else {
                                // The checkbox choice is saved before placement, so this placement
                                // and later shortfall checks use the balance the user picked.
                                presenter.useBonusBalance = checked
                                // The provider state is reset right before placeBets, so placement
                                // starts from a fresh state.
                                dataProvider.resetState()
                                dataProvider.placeBets()
                                presenter.view?.let { view ->
                                    // Without multiples only staked singles count; otherwise any in-running single does.
                                    val hasInRunningBet =
                                        if (dataProvider.getMultipleBets().isEmpty()) {
                                            dataProvider.getSingleBets().any { it.hasStake() && it.isInRunning }
                                        } else {
                                            dataProvider.getSingleBets().any { it.isInRunning }
                                        }
                                    view.showPlacingBets(hasInRunningBet)
                                }
                            }
                        }
                    }
                }
            }
            // Tag 1 and the fallback branch behave the same way: the value is passed unchanged to
            // the target function.
            1 -> (target as (Any?) -> Unit).invoke(p0)
            2 -> PushGatewayHistoryService.subscribeSafely(p0, target as Function1<Any?, Unit>)
            3 -> {
                val viewModel = target as ProfitAndLossViewModel
                // requireNotNull throws IllegalArgumentException when the state, its value or its
                // ctaModel is null. The event is therefore only dispatched when a CTA model
                // exists.
                requireNotNull(
                    viewModel.stateHolder.state.value?.ctaModel?.let { ctaModel ->
                        viewModel.navigation.events.dispatch(BetslipActionEvent(ctaModel))
                        Unit
                    },
                )
            }
            else -> (target as (Any?) -> Unit).invoke(p0)
        }
    }
}
