/*
 * Boots the app's dependency graph through ObbeVikTestApp and checks the OutcomeHolder it
 * provides. Dispatching an event through the holder's handler posts it on the app-wide Bus, and
 * the holder's outcomes are the component's PushGatewayOutcomes.
 */
package app.syvetro.outcome

import app.init.AppContext
import com.evdavio.core.bus.Bus
import com.evdavio.feature.obbevik.ui.fragment.ObbeVikTestApp
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ObbeVikTestApp::class)
class OutcomeHolderTest {

    /**
     * A minimal event that is dispatched and compared by identity.
     */
    object Tapped : OutcomeHolder.OutcomeEvent

    class Listener {
        val events = mutableListOf<OutcomeHolder.OutcomeEvent>()

        @Subscribe
        fun on(event: OutcomeHolder.OutcomeEvent) {
            events += event
        }
    }

    /**
     * Stops the Koin context the application started, so the next test can start a new one.
     */
    @After
    fun stop() { stopKoin() }

    @Test
    fun theAppsOutcomeHolderHandsScreenEventsToTheAppBusAndPricesThroughTheAppsOutcomeService() {
        val component = (RuntimeEnvironment.getApplication() as AppContext).getDeps().appComponent
        val holder = component.outcomeHolderProvider.get()
        val listener = Listener()
        Bus.getInstance().register(listener)
        try {
            holder.handler.dispatch(Tapped)
        } finally {
            // Unregistering in finally removes the listener from the shared Bus even if dispatch
            // throws.
            Bus.getInstance().unregister(listener)
        }

        assertEquals(listOf(Tapped), listener.events)
        assertSame(component.pushGatewayOutcomes(), holder.outcomes)
    }
}
