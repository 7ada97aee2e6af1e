package com.evdavio.core.api.push

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import timber.log.Timber
import java.io.IOException

/**
 * The push gateway's topics as flows: collecting subscribes to the topic, each message's JSON is
 * read as the model class, and cancelling the collection unsubscribes. A message that does not read
 * is logged and skipped.
 */
class PushGatewayService(private val webSocketService: WebSocketService) {

    fun <T> flowTopic(topic: String, logMessages: Boolean, modelClass: Class<T>): Flow<T> = callbackFlow {
        val subscription = webSocketService.subscribe(topic) { message ->
            val data = (message as WebSocketData).data
            if (logMessages) Timber.d("%s: %s", topic, data)
            try {
                trySend(mapper.readValue(data.toString(), modelClass))
            } catch (e: IOException) {
                Timber.e(e, "unreadable push on %s", topic)
            }
        }
        awaitClose { subscription.dispose() }
    }

    private companion object {
        val mapper = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    }
}
