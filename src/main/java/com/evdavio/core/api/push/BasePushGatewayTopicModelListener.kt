package com.evdavio.core.api.push

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.io.IOException

/**
 * Listens to one push-gateway topic at a time: subscribing to a topic drops the one before. Each
 * message's JSON is read as [modelClass] and handed to [callback]; a message that does not read
 * is logged and dropped. Without a socket service nothing is subscribed.
 */
abstract class BasePushGatewayTopicModelListener<T>(private val webSocketService: WebSocketService?) {

    interface BasePushGatewayTopicModelListenerCallback<T> {
        fun onNextModel(topic: String, model: T)
    }

    abstract val modelClass: Class<out T>

    var callback: BasePushGatewayTopicModelListenerCallback<T>? = null

    /** True where several topics are listened to at once. */
    protected open val keepsOtherTopics: Boolean
        get() = false

    private val subscriptions = LinkedHashMap<String, Disposable>()

    /** Subscribes once to the topic; with logMessages false its messages are not logged. */
    fun subscribeTopic(subscriptionPattern: String, logMessages: Boolean = true) {
        val service = webSocketService ?: return
        synchronized(subscriptions) {
            if (subscriptions.containsKey(subscriptionPattern)) return
            if (!keepsOtherTopics) finalizeConnection()
            subscriptions[subscriptionPattern] = service.subscribe(subscriptionPattern) {
                onMessage(it as WebSocketData, logMessages)
            }
        }
    }

    fun unSubscribeTopic(topic: String) {
        synchronized(subscriptions) { subscriptions.remove(topic) }?.dispose()
    }

    /** Unsubscribes every topic. */
    fun finalizeConnection() {
        val all = synchronized(subscriptions) { subscriptions.values.toList().also { subscriptions.clear() } }
        all.forEach { it.dispose() }
    }

    private fun onMessage(message: WebSocketData, logMessages: Boolean) {
        if (logMessages) Timber.d("%s: %s", message.topic, message.data)
        val model = try {
            mapper.readValue(message.data.toString(), modelClass)
        } catch (e: IOException) {
            Timber.e(e, "unreadable push on %s", message.topic)
            return
        }
        callback?.onNextModel(message.topic, model)
    }

    private companion object {
        val mapper = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
