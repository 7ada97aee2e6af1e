package inprogress

import com.evdavio.pgate.data.services.PushGatewayBetUpdates

/** The bets-in-progress data that the updates are kept with (providers3/BetsAndSignUpFactory id 0). No built code reads it yet. */
class BetsInProgressDataHandler

/** The signed-in [accountId]'s bet updates from the push gateway, as providers3/BetsAndSignUpFactory id 0 builds them. No built code reads it yet. */
class BetsInProgressUpdates(
    val updates: PushGatewayBetUpdates,
    val dataHandler: BetsInProgressDataHandler,
    val accountId: String,
)
