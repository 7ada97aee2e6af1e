package leaderupdates

import com.evdavio.pgate.data.services.PushGatewayOutcomes

/** Holds the push gateway's outcome prices for the leaderboard module; nothing calls a member yet. */
class OutcomesWrapper(private val outcomes: PushGatewayOutcomes)
