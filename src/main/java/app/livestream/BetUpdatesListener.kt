/*
 * Handles each cash-out model pushed on a push-gateway topic by posting a StreamOpenRequestEvent
 * on the bus, whatever the topic or model contains.
 */
package app.livestream

import com.evdavio.core.api.push.BasePushGatewayTopicModelListener
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.pgate.data.models.PushGatewayCashoutModel
import com.evdavio.pgate.data.services.PushGatewayBetUpdates
import app.streamstatus.StreamOpenRequestEvent
import javax.inject.Inject

class BetUpdatesListener @Inject constructor(
    private val bus: Bus,
    val webSocketService: WebSocketService
) : BasePushGatewayTopicModelListener.BasePushGatewayTopicModelListenerCallback<PushGatewayCashoutModel> {

    var betUpdates: PushGatewayBetUpdates? = null

    override fun onNextModel(
        topic: String,
        betUpdatesModel: PushGatewayCashoutModel
    ) {
        // A fresh event is posted for each incoming model, so subscribers receive one open request
        // per push.
        bus.post(StreamOpenRequestEvent())
    }
}
