package app.syvetro.outcome

import com.evdavio.core.bus.Bus
import com.evdavio.pgate.data.services.PushGatewayOutcomes

/**
 * What the offer outcome screens price their outcomes through: the app bus and the push-gateway
 * outcome service (MultiFeatureFactory builds it from these two).
 */
class OutcomeHolder(
    @JvmField val bus: Bus,
    @JvmField val outcomes: PushGatewayOutcomes,
) {
    /** Hands an outcome screen's event on to the app bus (SortingActions' default kind). */
    @JvmField val handler = EventHandler(bus)

    /** What an outcome screen reports. */
    interface OutcomeEvent

    class EventHandler(private val bus: Bus) {
        fun dispatch(event: OutcomeEvent) = bus.post(event)
    }
}
