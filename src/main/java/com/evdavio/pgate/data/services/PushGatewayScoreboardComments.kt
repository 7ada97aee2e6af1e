/*
 * Builds scoreboard-comment topics for an event, optionally suffixed with the current pgate
 * language, and subscribes or unsubscribes them through the multi-topic base listener using
 * ScoreboardCommentModel. A ready-made topic string can also be subscribed directly. Unsubscribing
 * must use the same includeLanguage value as subscribing, and the language must be unchanged,
 * because it is read again on every call and a different topic string would otherwise result.
 */
package com.evdavio.pgate.data.services

import com.evdavio.apiclient.data.models.common.ScoreboardCommentModel
import com.evdavio.core.api.push.BasePushGatewayMultiTopicModelListener
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.util.getPgateLanguage

/**
 *  Scoreboard updates.
 */
class PushGatewayScoreboardComments(
    webSocketService: WebSocketService
) : BasePushGatewayMultiTopicModelListener<ScoreboardCommentModel>(webSocketService) {

    override val modelClass: Class<ScoreboardCommentModel>
        get() = ScoreboardCommentModel::class.java

    fun subscribeScoreboardComments(subscriptionPattern: String) = subscribeTopic(subscriptionPattern)

    fun subscribeScoreboardComments(eventId: Long, includeLanguage: Boolean = true) = subscribeTopic(
        subscriptionPattern = getScoreboardComments(eventId = eventId, includeLanguage = includeLanguage)
    )

    fun unsubscribeScoreboardComments(eventId: Long, includeLanguage: Boolean = true) = unSubscribeTopic(
        topic = getScoreboardComments(eventId = eventId, includeLanguage = includeLanguage)
    )

    /**
     * Event 42 gives "/scoreboard/board/42/comments", and with the language included the language
     * code is appended after a further slash.
     */
    private fun getScoreboardComments(eventId: Long, includeLanguage: Boolean): String {
        val rootUrl = SUBSCRIPTION_PATTERN.format(eventId)
        return when (includeLanguage) {
            true -> "$rootUrl/${getPgateLanguage()}"
            else -> rootUrl
        }
    }

    companion object {
        private const val SUBSCRIPTION_PATTERN = "/scoreboard/board/%d/comments"
    }
}
