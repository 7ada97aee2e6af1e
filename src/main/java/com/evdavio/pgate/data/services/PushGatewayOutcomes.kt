package com.evdavio.pgate.data.services

import com.evdavio.core.api.push.BasePushGatewayMultiTopicModelListener
import com.evdavio.core.api.push.BasePushGatewayTopicModelListener.BasePushGatewayTopicModelListenerCallback
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.models.PushGatewayArrayOutcomeModel
import com.evdavio.pgate.data.models.PushGatewayOutcomeModel

/**
 * Outcome price service: each pushed message is a list of outcome prices (or one), read into a
 * PushGatewayArrayOutcomeModel. The screens that show prices hold the one instance and keep their
 * own topics. A listener subscribed to an outcome id gets each pushed price of that outcome; the
 * outcome's topic is kept while it has a listener.
 */
class PushGatewayOutcomes(
    webSocketService: WebSocketService?,
) : BasePushGatewayMultiTopicModelListener<PushGatewayArrayOutcomeModel>(webSocketService) {

    override val modelClass: Class<out PushGatewayArrayOutcomeModel>
        get() = PushGatewayArrayOutcomeModel::class.java

    private val outcomeListeners = HashMap<Long, MutableSet<BasePushGatewayTopicModelListenerCallback<in PushGatewayOutcomeModel>>>()

    init {
        callback = object : BasePushGatewayTopicModelListenerCallback<PushGatewayArrayOutcomeModel> {
            override fun onNextModel(topic: String, model: PushGatewayArrayOutcomeModel) {
                for (outcome in model.pushOutcomeModelList) {
                    synchronized(outcomeListeners) { outcomeListeners[outcome.outcomeId]?.toList() }
                        ?.forEach { it.onNextModel(topic, outcome) }
                }
            }
        }
    }

    fun subscribeOutcome(listener: BasePushGatewayTopicModelListenerCallback<in PushGatewayOutcomeModel>, outcomeId: Long) {
        synchronized(outcomeListeners) { outcomeListeners.getOrPut(outcomeId) { LinkedHashSet() }.add(listener) }
        subscribeTopic(OUTCOME_PATTERN.format(outcomeId))
    }

    fun unSubscribeOutcome(listener: BasePushGatewayTopicModelListenerCallback<in PushGatewayOutcomeModel>, outcomeId: Long) {
        val last = synchronized(outcomeListeners) {
            val listeners = outcomeListeners[outcomeId] ?: return
            listeners.remove(listener)
            listeners.isEmpty().also { if (it) outcomeListeners.remove(outcomeId) }
        }
        if (last) unSubscribeTopic(OUTCOME_PATTERN.format(outcomeId))
    }

    private companion object {
        const val OUTCOME_PATTERN = "/outcome/%d"
    }
}
