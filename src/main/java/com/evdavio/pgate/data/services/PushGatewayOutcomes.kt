package com.evdavio.pgate.data.services

import com.evdavio.core.api.push.BasePushGatewayMultiTopicModelListener
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.models.PushGatewayArrayOutcomeModel

/**
 * Outcome price service: each pushed message is a list of outcome prices (or one), read into a
 * PushGatewayArrayOutcomeModel. The screens that show prices hold the one instance and keep their
 * own topics.
 */
class PushGatewayOutcomes(
    webSocketService: WebSocketService?,
) : BasePushGatewayMultiTopicModelListener<PushGatewayArrayOutcomeModel>(webSocketService) {

    override val modelClass: Class<out PushGatewayArrayOutcomeModel>
        get() = PushGatewayArrayOutcomeModel::class.java
}
