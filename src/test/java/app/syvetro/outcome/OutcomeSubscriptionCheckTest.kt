/*
 * Checks that OutcomeSubscriptionCheck sends into its flow whether its outcome id is in the
 * OutcomeIdsHolder's set. In call order, 7 against {7, 9} sends true and 8 against {7} sends
 * false.
 */
package app.syvetro.outcome

import app.messages.OutcomeIdsHolder
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class OutcomeSubscriptionCheckTest {

    @Test
    fun theSinkHearsWhetherTheOutcomeIsAmongTheSubscribedIds() {
        val heard = runBlocking {
            callbackFlow<Any?> {
                OutcomeSubscriptionCheck(this, 7L).invoke(OutcomeIdsHolder(hashSetOf(7L, 9L)))
                OutcomeSubscriptionCheck(this, 8L).invoke(OutcomeIdsHolder(hashSetOf(7L)))
                close()
                awaitClose()
            }.toList()
        }
        assertEquals(listOf(true, false), heard)
    }
}
