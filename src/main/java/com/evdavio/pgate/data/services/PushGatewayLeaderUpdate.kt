/*
 * Turns a leader board key into a push-gateway topic and subscribes to it through the inherited
 * base listener, to which it reports PGLeaderModel as the model class.
 */
package com.evdavio.pgate.data.services

import com.evdavio.core.api.push.BasePushGatewayTopicModelListener
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.models.worldcup.PGLeaderModel

/**
 * Service to handle leader board live updates.
 */
class PushGatewayLeaderUpdate(webSocketService: WebSocketService) :
    BasePushGatewayTopicModelListener<PGLeaderModel>(webSocketService) {

    override val modelClass: Class<PGLeaderModel>
        get() = PGLeaderModel::class.java

    /**
     * Subscribe to topic.
     */
    fun subscribeLeaderBoard(boardKey: String) {
        subscribeTopic(subscriptionPattern = getSubscriptionPattern(boardKey))
    }

    /**
     * The key is inserted into the pattern as given, with no escaping; for example, "abc" gives
     * "/leader/abc".
     */
    private fun getSubscriptionPattern(url: String): String = SUBSCRIPTION_PATTERN.format(url)

    companion object {
        private const val SUBSCRIPTION_PATTERN = "/leader/%s"
    }
}
