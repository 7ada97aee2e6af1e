package mappers

import Wf.PlacedBetModel
import Xf.BetState
import bettype.BetListType
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet
import m8.BetLeg
import m8.BetLegState

/** A placed bet as a row of one of my bets' lists. */
object PlacedBetMapper {

    /**
     * The row of [bet]: its result (an unknown one shows as UNKNOWN), active while open (to be confirmed while a
     * cash-out of it waits), its odds, the cash-out offered now, and a leg a selection (in play while the bet is open).
     */
    fun map(bet: PlacedBet, listType: BetListType): PlacedBetModel {
        val result = PlacedBetModel.Result.entries.firstOrNull { it.name == bet.result } ?: PlacedBetModel.Result.UNKNOWN
        val open = result == PlacedBetModel.Result.OPEN
        val legState = if (open) BetLegState.IN_PLAY else BetLegState.entries.firstOrNull { it.name == bet.result } ?: BetLegState.NONE
        val legs = bet.legs.map {
            BetLeg(legState, 0, it.outcome, listOf(it.market, it.event), emptyList(), emptyList(), 0, false, open,
                emptyList(), false, false, 0, null, null, null, null, false)
        }
        val details = PlacedBetModel.Details(PlacedBetModel.Labels(null), PlacedBetModel.Odds(bet.odds))
        val offer = bet.cashoutValue?.let { PlacedBetModel.CashoutOffer(it.toDouble(), null) }
        return PlacedBetModel(
            PlacedBetModel.Bet(result, when { !open -> BetState.Inactive; bet.awaitingCashout -> BetState.ConfirmCashout; else -> BetState.Active }, details, offer, bet.id),
            legs, bet.title, false,
        )
    }
}
