/*
 * Wires an OutcomeHolder to PushGatewayOutcomes over the app's sockets and a local AppServer. A
 * callbackFlow subscribes an OutcomePriceCallback for outcome 7 and unsubscribes through
 * UnsubscribeOutcomeAction when the flow closes. Taking the first value both receives the pushed
 * price and, by cancelling the flow, runs that unsubscribe.
 */
package app.syvetro.outcome

import appserver.AppServer
import com.evdavio.apiclient.data.models.offers.EnhancedOutcome
import com.evdavio.core.bus.Bus
import com.evdavio.pgate.data.services.PushGatewayOutcomes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.appSockets
import testsupport.awaitMain

/** An outcome's live price: pushed prices of its id reach it, and closing the stream unsubscribes its topic. */
@RunWith(RobolectricTestRunner::class)
class OutcomePriceStreamTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun anOutcomesPushedPriceReachesItAndClosingTheStreamUnsubscribes() = runBlocking {
        server.setMarket(AppServer.Market(1, 1, 1, 1, 0, mutableMapOf(8L to "9/1", 7L to "2/1")))
        val holder = OutcomeHolder(Bus(), PushGatewayOutcomes(appSockets()))
        val outcome = EnhancedOutcome(7, "Arsenal", "2/1")
        val prices = callbackFlow<Any?> {
            val callback = OutcomePriceCallback(outcome, this)
            holder.outcomes.subscribeOutcome(callback, outcome.id)
            val unsubscribe = UnsubscribeOutcomeAction(holder, callback, outcome)
            awaitClose { unsubscribe.invoke() }
        }
        // Unconfined starts collecting at once on this thread, so the subscription is made before
        // the test waits for the topic.
        val first = async(Dispatchers.Unconfined) { prices.first() }
        awaitMain { "/outcome/7" in server.pushTopics }

        server.setPrice(7, "3/1")

        assertEquals(outcome, withTimeout(5_000) { first.await() })
        assertEquals("3/1", outcome.priceCustomPriceFormat)
        // first cancels the flow after one value, and its awaitClose block then unsubscribes, so
        // the topic leaves the server.
        awaitMain { "/outcome/7" !in server.pushTopics }
    }
}
