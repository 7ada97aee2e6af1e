package com.evdavio.core.api.push

/** A push-gateway listener that keeps every topic it subscribes to until each is dropped. */
abstract class BasePushGatewayMultiTopicModelListener<T>(webSocketService: WebSocketService?) :
    BasePushGatewayTopicModelListener<T>(webSocketService) {

    override val keepsOtherTopics: Boolean
        get() = true
}
