package com.evdavio.bottombar.data

import com.evdavio.apiclient.data.models.evtavio.CashOutBetsValuesModel
import com.evdavio.apiclient.data.models.evtavio.scoreboard.EventScoreboard
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** The bottom bar's data from the server: its items and the open bets count over REST, the count's changes from the customer's bets topic. */
class BottomBarRepositoryImpl(private val api: BottomBarApiService, private val webSocketService: WebSocketService) : BottomBarRepository {

    override suspend fun getItems() = runCatching { api.getItems() }

    override suspend fun getOpenBetsCount() = runCatching { api.getOpenBetsCount().count }

    /** A new bet adds one, a settled bet takes one away. */
    override fun flowOpenBetsCountUpdates(userId: String): Flow<Int> = callbackFlow {
        val updates = PushGatewayBetUpdates(webSocketService)
        updates.pushBetsListener = object : PushGatewayBetUpdates.PushGatewayBetsListener {
            override fun onNewBet(betId: String) { trySend(1) }
            override fun onSettleBet(betId: String) { trySend(-1) }
            override fun onNewScoreboard(body: EventScoreboard?) = Unit
            override fun onUpdatedBet(betId: String) = Unit
            override fun onBetModified(topic: String) = Unit
            override fun onNewCashoutData(item: List<CashOutBetsValuesModel>) = Unit
        }
        updates.subscribeUserPushGateway(userId)
        awaitClose { updates.stopWatching() }
    }
}
