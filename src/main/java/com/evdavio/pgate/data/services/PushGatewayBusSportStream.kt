package com.evdavio.pgate.data.services

import com.evdavio.apiclient.data.models.streaming.LiveStreamInfoPayloadModel
import com.evdavio.core.api.push.BasePushGatewayMultiTopicModelListener
import com.evdavio.core.api.push.WebSocketService

/**
 * Pushed stream statuses of the events whose stream headers are open; each event's topic stays
 * subscribed until the connection is finalized.
 */
class PushGatewayBusSportStream(webSocketService: WebSocketService?) :
    BasePushGatewayMultiTopicModelListener<LiveStreamInfoPayloadModel.StreamPayload>(webSocketService) {

    override val modelClass: Class<LiveStreamInfoPayloadModel.StreamPayload>
        get() = LiveStreamInfoPayloadModel.StreamPayload::class.java

    /** eventId 42 subscribes "/streaming/events/42/status". */
    fun subscribeEvent(eventId: Long) = subscribeTopic(SUBSCRIPTION_PATTERN.format(eventId))

    companion object {
        private const val SUBSCRIPTION_PATTERN = "/streaming/events/%d/status"
    }
}
