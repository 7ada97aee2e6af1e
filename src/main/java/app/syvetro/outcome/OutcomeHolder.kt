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
)
