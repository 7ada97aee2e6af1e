/*
 * Checks that EventDispatchLambda sends one fixed event per kind to the given block. Kinds 0 to 3
 * produce ZoneEvents.Continue, TimeOutEvent.Timeout, ZoneEvents.Back and Action.Back, in that
 * order.
 */
package app.compose.lambdas2

import com.evdavio.feature.obrevo.ui.viewmodels.TimeOutEvent
import com.evdavio.feature.renbelor.zone.ui.presentation.events.ZoneEvents
import feature.myaccount.ui.Action
import org.junit.Assert.assertEquals
import org.junit.Test

class EventDispatchLambdaTest {

    @Test
    fun eachKindSendsItsEvent() {
        val sent = mutableListOf<Any?>()
        val block = { event: Any? -> sent += event }

        (0..3).forEach { EventDispatchLambda(block, it)() }

        assertEquals(listOf(ZoneEvents.Continue, TimeOutEvent.Timeout, ZoneEvents.Back, Action.Back), sent)
    }
}
