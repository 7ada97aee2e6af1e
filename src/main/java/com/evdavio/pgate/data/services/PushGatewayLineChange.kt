/*
 * Subscribes and unsubscribes line-change topics built from an event, market type, period, MBL
 * distance and the brand fixed at construction. It sits on a multi-topic base listener whose model
 * class is an array of PushGatewayLineOutcomeModel. Unsubscribing must pass the same four values
 * used when subscribing, so that the identical topic string is rebuilt. stopWatching clears the
 * callback before finalizing the connection.
 */
package com.evdavio.pgate.data.services

import com.evdavio.core.api.push.BasePushGatewayMultiTopicModelListener
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.models.PushGatewayLineOutcomeModel
import timber.log.Timber

/**
 * Line change service.
 */
class PushGatewayLineChange(
    webSocketService: WebSocketService,
    val brandId: String,
) : BasePushGatewayMultiTopicModelListener<Array<PushGatewayLineOutcomeModel>>(
    webSocketService
) {
    override val modelClass: Class<out Array<PushGatewayLineOutcomeModel>>
        get() = Array<PushGatewayLineOutcomeModel>::class.java

    fun stopWatching() {
        callback = null
        finalizeConnection()
    }

    /**
     * Subscribe for changes.
     */
    fun subscribeTopic(
        eventId: Long,
        marketTypeId: Long,
        periodId: Long,
        mblDistance: Int,
    ) {
        val topic = getTopic(eventId, marketTypeId, periodId, mblDistance)
        Timber.i("subscribeTopic $topic")

        subscribeTopic(topic)
    }

    /**
     * Un-subscribe from changes.
     */
    fun unSubscribeTopic(
        eventId: Long,
        marketTypeId: Long,
        periodId: Long,
        mblDistance: Int,
    ) {
        val topic = getTopic(eventId, marketTypeId, periodId, mblDistance)
        Timber.i("unSubscribeTopic $topic")
        super.unSubscribeTopic(topic)
    }

    /**
     * Example: 12, 3, 4 and 1 with brand "x" give
     * "/events/12/market-types/3/periods/4/mbl-distance/1/brand/x"; each %s takes the value's
     * toString.
     */
    private fun getTopic(
        eventId: Long,
        marketTypeId: Long,
        periodId: Long,
        mblDistance: Int,
    ): String = SUBSCRIPTION_PATTERN.format(eventId, marketTypeId, periodId, mblDistance, brandId)

    companion object {
        private const val SUBSCRIPTION_PATTERN =
            "/events/%s/market-types/%s/periods/%s/mbl-distance/%s/brand/%s"
    }
}
