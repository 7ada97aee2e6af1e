package app.syvetro.outcome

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
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestPushGateway
import java.util.concurrent.TimeUnit

/** An outcome's live price: pushed prices of its id reach it, and closing the stream unsubscribes its topic. */
@RunWith(RobolectricTestRunner::class)
class OutcomePriceStreamTest {

    private val server = TestPushGateway()

    @After
    fun stop() = server.shutdown()

    private fun nextFrame() = JSONObject(server.frames.poll(5, TimeUnit.SECONDS)!!).let { it.getString("type") to it.getString("topic") }

    @Test
    fun anOutcomesPushedPriceReachesItAndClosingTheStreamUnsubscribes() = runBlocking {
        val holder = OutcomeHolder(Bus(), PushGatewayOutcomes(server.webSocketService()))
        val outcome = EnhancedOutcome(7, "Arsenal", "2/1")
        val prices = callbackFlow<Any?> {
            val callback = OutcomePriceCallback(outcome, this)
            holder.outcomes.subscribeOutcome(callback, outcome.id)
            val unsubscribe = UnsubscribeOutcomeAction(holder, callback, outcome)
            awaitClose { unsubscribe.invoke() }
        }
        val first = async(Dispatchers.Unconfined) { prices.first() }
        assertEquals("subscribe" to "/outcome/7", nextFrame())

        server.socket().send("""{"topic":"/outcome/7","data":[{"oid":8,"pr":"9/1"},{"oid":7,"pr":"3/1"}]}""")

        assertEquals(outcome, withTimeout(5_000) { first.await() })
        assertEquals("3/1", outcome.priceCustomPriceFormat)
        assertEquals("unsubscribe" to "/outcome/7", nextFrame())
    }
}
