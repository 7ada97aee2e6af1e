package com.evdavio.pgate.data.services

import com.evdavio.core.api.push.WebSocketService
import com.evdavio.pgate.data.models.PushGatewayTimeoutModel
import com.evdavio.pgate.data.models.TimeoutStatus
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushGatewayTimeoutServiceTest {

    private val server = MockWebServer()

    private fun LinkedBlockingQueue<String>.nextFrame() =
        JSONObject(poll(5, TimeUnit.SECONDS)!!).let { it.getString("type") to it.getString("topic") }

    @After
    fun stop() = server.shutdown()

    @Test
    fun timeOutUpdatesArriveOnTheUsersTopicUntilDisposed() {
        val frames = LinkedBlockingQueue<String>()
        val gateway = CompletableFuture<WebSocket>()
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                gateway.complete(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                frames.add(text)
            }
        }))
        val service = PushGatewayTimeoutService(WebSocketService(OkHttpClient(), server.url("/push-gateway").toString()))

        val updates = service.get("42").test()
        assertEquals("subscribe" to "/user/42/time-out", frames.nextFrame())
        val socket = gateway.get(5, TimeUnit.SECONDS)
        socket.send("""{"topic":"/user/7/time-out","data":{"expirationDate":1,"status":"EXPIRED","periodId":1}}""")
        socket.send("""{"topic":"/user/42/time-out","data":{"expirationDate":1700,"status":"ACTIVE","periodId":3}}""")
        updates.awaitCount(1)
        updates.dispose()

        assertEquals(PushGatewayTimeoutModel(1700, TimeoutStatus.ACTIVE, 3), updates.values().single().value)
        assertEquals("unsubscribe" to "/user/42/time-out", frames.nextFrame())
    }
}
