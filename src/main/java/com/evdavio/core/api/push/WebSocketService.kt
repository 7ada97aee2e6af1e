package com.evdavio.core.api.push

import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import timber.log.Timber

/**
 * The push gateway's socket. One connection to [url] is opened on the first subscription and
 * shared by all topics. The client sends `{"type":"subscribe","topic":T}` when a topic gets its
 * first listener and `{"type":"unsubscribe","topic":T}` when its last listener is disposed; the
 * server sends `{"topic":T,"data":{...}}`, which reaches each listener of T as a [WebSocketData].
 * After a failure or close the next subscription reconnects and subscribes every live topic again.
 */
class WebSocketService(private val client: OkHttpClient, private val url: String) {

    private val listeners = LinkedHashMap<String, MutableList<(Any) -> Unit>>()
    private var socket: WebSocket? = null

    fun subscribe(topic: String, listener: (Any) -> Unit): Disposable {
        synchronized(this) {
            val topicListeners = listeners.getOrPut(topic) { mutableListOf() }
            topicListeners.add(listener)
            val open = socket
            if (open == null) connect() else if (topicListeners.size == 1) send(open, "subscribe", topic)
        }
        return Disposable.fromAction { remove(topic, listener) }
    }

    private fun remove(topic: String, listener: (Any) -> Unit) = synchronized(this) {
        val topicListeners = listeners[topic] ?: return
        if (topicListeners.remove(listener) && topicListeners.isEmpty()) {
            listeners.remove(topic)
            socket?.let { send(it, "unsubscribe", topic) }
        }
    }

    private fun connect() {
        socket = client.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(this@WebSocketService) {
                listeners.keys.forEach { send(webSocket, "subscribe", it) }
            }

            override fun onMessage(webSocket: WebSocket, text: String) = deliver(text)

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                closed(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Timber.e(t, "push gateway socket failed")
                closed(webSocket)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = closed(webSocket)
        })
    }

    private fun closed(webSocket: WebSocket) = synchronized(this) {
        if (socket === webSocket) socket = null
    }

    private fun send(webSocket: WebSocket, type: String, topic: String) {
        webSocket.send(JSONObject().put("type", type).put("topic", topic).toString())
    }

    private fun deliver(text: String) {
        val message = JSONObject(text)
        val topic = message.getString("topic")
        val data = message.get("data")
        val topicListeners = synchronized(this) { listeners[topic]?.toList() } ?: return
        topicListeners.forEach { it(WebSocketData(topic, data)) }
    }
}
