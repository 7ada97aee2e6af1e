package app.livestream

import app.streamstatus.StreamStatusEvent
import com.evdavio.apiclient.data.models.streaming.LiveStreamInfoPayloadModel
import com.evdavio.core.api.push.BasePushGatewayTopicModelListener
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.bus.Bus
import com.evdavio.pgate.data.services.PushGatewayBusSportStream

/**
 * Holds the event [bus] and the push gateway's [webSocketService] that the live-stream screens share,
 * and the one [gatewayBus] the first stream header builds. Each pushed stream status is posted on
 * the bus as a [StreamStatusEvent].
 */
class SportStreamBusHolder(@JvmField val bus: Bus, @JvmField val webSocketService: WebSocketService) :
    BasePushGatewayTopicModelListener.BasePushGatewayTopicModelListenerCallback<LiveStreamInfoPayloadModel.StreamPayload> {

    var gatewayBus: PushGatewayBusSportStream? = null

    override fun onNextModel(topic: String, model: LiveStreamInfoPayloadModel.StreamPayload) {
        bus.post(StreamStatusEvent(model.status))
    }
}
