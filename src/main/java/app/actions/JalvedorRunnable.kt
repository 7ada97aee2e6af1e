/*
 * Runs one of two actions, chosen by kind. Kind 0 resets the presenter's data provider, looks up
 * the single bet matching the selected bet, and either posts BetNotFoundEvent or copies the
 * selected stake and each-way flag onto that bet and sends it for updating. SyreVikBet instances
 * go through the provider's own update method; other bets go through its betUpdater. Any other
 * kind publishes safer-gambling settings on the Bus payload.
 */
package app.actions

import app.jalvedor.BetUpdater
import app.jalvedor.events.BetNotFoundEvent
import com.evdavio.core.bus.Bus
import com.evdavio.feature.account.ui.presentation.views.custom.SaferGamblingSettings
import com.evdavio.feature.jalvedor.domain.data.models.SyreVikBet
import com.evdavio.feature.jalvedor.ui.presenters.JalvedorPresenter

class JalvedorRunnable(val payload: Any, val kind: Int) : io.reactivex.functions.Action {
    override fun run() {
        // Kind 0 needs a JalvedorPresenter payload. Any other kind needs a Bus; the wrong payload
        // throws ClassCastException.
        when (kind) {
            0 -> {
                val presenter = payload as JalvedorPresenter
                // The state is reset before the lookup, so the search runs on the provider's reset
                // state.
                presenter.dataProvider.resetState()
                val provider = presenter.dataProvider

                // Matches on the outcome id against the selected bet's id. With duplicate matches,
                // only the first is used.
                val bet = provider.singleBets().find { it.outcome.id == presenter.selectedBet.id }

                when {
                    bet == null -> presenter.eventBus.post(BetNotFoundEvent())
                    else -> {
                        // Stake and each-way are written onto the found bet before either update
                        // path runs, so both paths see the new values.
                        bet.stake = presenter.selectedBet.stake
                        bet.eachWay = presenter.selectedBet.isEachWayChecked
                        val newBet = bet as? SyreVikBet
                        if (newBet != null) {
                            provider.updateSyreVikBet(newBet, presenter.selectedBet.bonusFundChecked)
                        } else {
                            val bonusFundChecked = presenter.selectedBet.bonusFundChecked
                            val betUpdater = provider.betUpdater
                            // cancel is always called on the updater before execute, and the
                            // request carries only this one bet.
                            betUpdater.cancel()
                            betUpdater.execute(
                                provider.BetUpdateObserver(true),
                                BetUpdater.Request(setOf(bet), ArrayList(), bonusFundChecked, true, false)
                            )
                        }
                    }
                }
            }
            else -> SaferGamblingSettings.publishSettings(payload as Bus)
        }
    }
}
