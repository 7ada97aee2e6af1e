/*
 * Bundles seven push gateway services, the mapper module and the account manager proxy into one
 * object that a widget's push subscription is built from. Each value is held as a read-only
 * property exactly as it was passed in, and the class itself connects nothing and listens on
 * nothing.
 */
package builders

import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import com.evdavio.pgate.data.services.PushGatewayMarkets
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import com.evdavio.pgate.data.services.PushGatewayScoreboardComments
import com.evdavio.pgate.data.services.PushGatewaySportSchedule
import com.evdavio.pgate.data.services.inplay.PushGatewayEssentialScoreboard
import com.evdavio.pgate.data.services.inplay.PushGatewayMarketSummary
import modules.ModuleProvider

/** A widget's push subscription: the push gateway services it listens on, with the mapper and the account manager. */
class PushSubscriptionBuilder(
    val mapperModule: ModuleProvider,
    val markets: PushGatewayMarkets,
    val schedule: PushGatewaySportSchedule,
    val summary: PushGatewayMarketSummary,
    val scoreboardComments: PushGatewayScoreboardComments,
    val essentialScoreboard: PushGatewayEssentialScoreboard,
    val outcomeProxy: PushGatewayOutcomes,
    val betUpdates: PushGatewayBetUpdates,
    val accountManagerProxy: AccountManagerProxy,
) {
    /**
     * The create function takes the constructor's parameters one to one, in the same order, and
     * returns the same object the constructor would build.
     */
    companion object {
        /**
         * JvmStatic lets Java call PushSubscriptionBuilder.create(...) directly rather than
         * through the Companion instance.
         */
        @JvmStatic
        fun create(
            mapperModule: ModuleProvider,
            markets: PushGatewayMarkets,
            schedule: PushGatewaySportSchedule,
            summary: PushGatewayMarketSummary,
            scoreboardComments: PushGatewayScoreboardComments,
            essentialScoreboard: PushGatewayEssentialScoreboard,
            outcomeProxy: PushGatewayOutcomes,
            betUpdates: PushGatewayBetUpdates,
            accountManagerProxy: AccountManagerProxy,
        ) = PushSubscriptionBuilder(mapperModule, markets, schedule, summary, scoreboardComments, essentialScoreboard, outcomeProxy, betUpdates, accountManagerProxy)
    }
}
