/*
 * Feeds one push-gateway model to OutcomePriceCallback inside a callbackFlow and collects what it
 * sends. A model with a formatted price rewrites the outcome's price and emits the same outcome
 * object. A null model leaves the price empty.
 */
package app.syvetro.outcome

import com.evdavio.apiclient.data.models.offers.EnhancedOutcome
import com.evdavio.pgate.data.models.PushGatewayOutcomeModel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class OutcomePriceCallbackTest {

    private fun push(outcome: EnhancedOutcome, model: PushGatewayOutcomeModel?) = runBlocking {
        callbackFlow<Any?> {
            OutcomePriceCallback(outcome, this).onNextModel("outcome/7", model)
            // Closing right after the single call ends the flow, so toList returns only what the
            // callback sent.
            close()
            awaitClose()
        }.toList()
    }

    @Test
    fun aPushedPriceRewritesTheOutcomeItEmitsAndNoModelLeavesItBlank() {
        val outcome = EnhancedOutcome(7, "Arsenal", "2/1")
        val emitted = push(outcome, PushGatewayOutcomeModel().apply { setFormattedPrice("3/1") })
        assertEquals("3/1", outcome.priceCustomPriceFormat)
        assertSame(outcome, emitted.single())

        push(outcome, null)
        assertEquals("", outcome.priceCustomPriceFormat)
    }
}
