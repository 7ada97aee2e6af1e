package app.evtavio.state

import com.evdavio.feature.evtavio.domain.models.evtavio.PlacedBet

/** What the my-bets list shows: the user's placed bets. */
data class PlacedBetsState(val bets: List<PlacedBet>)
