package leaderupdates

import com.evdavio.pgate.data.services.PushGatewayLeaderUpdate

/** Holds the push gateway's leaderboard updates for the leaderboard module; nothing calls a member yet. */
class LeaderUpdateWrapper(private val leaderUpdate: PushGatewayLeaderUpdate)
