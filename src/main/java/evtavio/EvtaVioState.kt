package evtavio

import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet

/**
 * What the my-bets data source keeps between calls: the placed bets loaded so far, by bet id in
 * load order, and how many pages of them have been loaded.
 */
data class EvtaVioState(
    val bets: Map<String, PlacedBet> = emptyMap(),
    val pageCount: Int = 0,
)
