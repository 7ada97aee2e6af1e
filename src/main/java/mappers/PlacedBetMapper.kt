package mappers

import bettype.BetListType
import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet

/** A placed bet as a row of one of my bets' lists. */
object PlacedBetMapper {

    data class PlacedBetRow(val betId: String, val listType: BetListType)

    fun map(bet: PlacedBet, listType: BetListType) = PlacedBetRow(bet.id, listType)
}
