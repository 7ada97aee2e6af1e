/*
 * Checks that Bus sends each posted event to the @Subscribe methods that match the event's class
 * on every registered listener, and stops sending to a listener once it is unregistered.
 */
package com.evdavio.core.bus

import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test

class BusTest {

    class Opened(val id: Int)
    class Closed

    class Listener {
        val opened = mutableListOf<Int>()
        var closed = 0

        @Subscribe
        fun onEvent(event: Opened) {
            opened += event.id
        }

        @Subscribe
        fun onEvent(event: Closed) {
            closed++
        }
    }

    @Test
    fun postReachesTheRegisteredSubscribersOfTheEventsTypeUntilUnregistered() {
        val bus = Bus()
        val first = Listener()
        val second = Listener()
        bus.register(first)
        bus.register(second)

        bus.post(Opened(7))
        // second is unregistered after Opened(7), so it sees only 7 and never the Closed event,
        // while first sees both Opened ids in post order.
        bus.unregister(second)
        bus.post(Opened(8))
        bus.post(Closed())

        assertEquals(listOf(7, 8), first.opened)
        assertEquals(1, first.closed)
        assertEquals(listOf(7), second.opened)
        assertEquals(0, second.closed)
    }
}
