/*
 * Checks two click paths around price-change events. LeaderboardClickListener of kind 1 on a
 * NavigationHolder is expected to post a JalvedorActionEvent with PriceChangeEvents for every tap,
 * plus a second event whose action is a CtaEvent only when the item has a CTA. ActionClickListener
 * of kind 2 over a PriceChangeAdapter is expected to dispatch a CLICK event and then CloseAction,
 * in that order.
 */
package app.ui.adapters

import android.view.View
import app.jalvedor.JalvedorActionEvent
import app.pricechange.PriceChangeConstants.PriceChangeEvents
import app.ui.callbacks2.ActionClickListener
import com.evdavio.apiclient.data.models.navigation.NavigationItem
import com.evdavio.core.bus.Bus
import com.evdavio.core.cta.CtaModel
import jalvedor.PriceChangeAdapter
import jalvedor.action.CloseAction
import navigation.NavigationHolder
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PriceChangeEventsTest {

    class Listener {
        val events = mutableListOf<JalvedorActionEvent>()

        @Subscribe
        fun on(event: JalvedorActionEvent) {
            events += event
        }
    }

    @Test
    fun aRowTapPostsThePriceChangeEventThenItsCtaOnlyWhenItHasOne() {
        val bus = Bus()
        val listener = Listener().also { bus.register(it) }
        val view = View(RuntimeEnvironment.getApplication())
        val row = NavigationHolder(view, bus)
        val withCta = NavigationItem(id = "promo", cta = CtaModel.ExternalUrl("https://127.0.0.1/promo"))

        // The plain item posts one event and the CTA item posts two, three in all:
        // PriceChangeEvents, PriceChangeEvents, then the CtaEvent.
        LeaderboardClickListener(1, row, NavigationItem(id = "plain")).onClick(view)
        LeaderboardClickListener(1, row, withCta).onClick(view)

        assertEquals(listOf(PriceChangeEvents, PriceChangeEvents, "CtaEvent"),
            listOf(listener.events[0].action, listener.events[1].action, listener.events[2].action.javaClass.simpleName))
        assertEquals(3, listener.events.size)
    }

    @Test
    fun thePriceChangeNoticeTapDispatchesItsClickThenCloses() {
        val dispatched = mutableListOf<Any>()

        // The adapter's lambda records every dispatched value, so both the order and the count of
        // dispatches are checked; the click is passed a null view.
        ActionClickListener(PriceChangeAdapter { dispatched += it }, 2).onClick(null)

        assertEquals(listOf(JalvedorActionEvent(PriceChangeEvents.CLICK), CloseAction), dispatched)
    }
}
