/*
 * Covers PushGatewayBetUpdates in two ways. The first test subscribes for real to a user's bet
 * topic on the local AppServer and checks that a settled bet and a new bet reach the listener in
 * order. The second test calls onNextModel directly with no sockets, to check which topic and
 * payload pairs produce which listener call. Each listener method appends a line to a blocking
 * queue.
 */
package com.evdavio.pgate.data.services

import appserver.AppServer
import com.evdavio.apiclient.data.models.evtavio.CashOutBetsValuesModel
import com.evdavio.apiclient.data.models.evtavio.scoreboard.EventScoreboard
import com.evdavio.pgate.data.models.PushGatewayCashoutModel
import testsupport.appSockets
import testsupport.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushGatewayBetUpdatesTest {

    private val server = AppServer.start()
    /**
     * Thread-safe and blocking, so the test can wait with poll for pushes that arrive off the test
     * thread.
     */
    private val calls = LinkedBlockingQueue<String>()

    private val listener = object : PushGatewayBetUpdates.PushGatewayBetsListener {
        override fun onNewBet(betId: String) { calls.add("new $betId") }
        override fun onNewScoreboard(body: EventScoreboard?) { calls.add("scoreboard") }
        override fun onSettleBet(betId: String) { calls.add("settled $betId") }
        override fun onUpdatedBet(betId: String) { calls.add("updated $betId") }
        override fun onBetModified(topic: String) { calls.add("modified $topic") }
        override fun onNewCashoutData(item: List<CashOutBetsValuesModel>) { calls.add("cashout ${item.size}") }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun theUsersBetPushesReachTheListener() {
        val bet = AppServer.MyBet("7", 1, null).also { server.myBets += it }
        val updates = PushGatewayBetUpdates(appSockets())
        updates.pushBetsListener = listener

        updates.subscribeUserPushGateway("42")
        // Pushes sent before the server records the subscription would not reach the socket, so
        // the test waits for the topic first.
        awaitMain { "/account-bets/42" in server.pushTopics }
        server.settleBet(bet)
        server.addBet(AppServer.MyBet("8", 1, null))

        // Calls arrive in the order the server sent them: settle first, then new.
        assertEquals("settled 7", calls.poll(5, TimeUnit.SECONDS))
        assertEquals("new 8", calls.poll(5, TimeUnit.SECONDS))
        updates.stopWatching()
    }

    @Test
    fun theFirstMatchingRouteWins() {
        // No sockets are needed, because onNextModel is called directly.
        val updates = PushGatewayBetUpdates(null)
        updates.pushBetsListener = listener

        // This topic matches both the event route and the scoreboard route, but only the
        // "modified" call is made.
        updates.onNextModel("/event/1/essentialscoreboard", PushGatewayCashoutModel())
        updates.onNextModel("/sport/essentialscoreboard", PushGatewayCashoutModel())
        // This account-bets push, and the empty push on "123" after it, produce no listener call.
        updates.onNextModel("/account-bets/42/x", PushGatewayCashoutModel(type = "SETTLED", betId = "7"))
        updates.onNextModel("123", PushGatewayCashoutModel())
        // A payload with one cashout value produces "cashout 1".
        updates.onNextModel("123", PushGatewayCashoutModel(values = listOf(CashOutBetsValuesModel())))

        assertEquals(listOf("modified /event/1/essentialscoreboard", "scoreboard", "cashout 1"), calls.toList())
    }
}
