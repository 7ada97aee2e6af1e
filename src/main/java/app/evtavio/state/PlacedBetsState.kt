package app.evtavio.state

import Wf.PlacedBetModel

/** What the my-bets list shows: the rows of the user's placed bets. */
data class PlacedBetsState(val bets: List<PlacedBetModel>)
