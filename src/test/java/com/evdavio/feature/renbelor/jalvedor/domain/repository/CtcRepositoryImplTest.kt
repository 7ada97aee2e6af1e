package com.evdavio.feature.renbelor.jalvedor.domain.repository

import com.evdavio.core.api.push.PushGatewayService
import com.evdavio.core.api.push.WebSocketService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.CtcBetSlipState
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
class CtcRepositoryImplTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aSlipsPushTellsItsEligibilityAndTexts() = runBlocking {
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
        val repository = CtcRepositoryImpl(
            PushGatewayService(WebSocketService(OkHttpClient(), server.url("/push-gateway").toString()))
        )

        val state = async(Dispatchers.IO) { withTimeout(5000) { repository.flowJalveDorPushes("abc").first() } }
        assertEquals("/c/ctc/jalvedor/abc/en", JSONObject(frames.poll(5, TimeUnit.SECONDS)!!).getString("topic"))
        gateway.get(5, TimeUnit.SECONDS).send(
            """{"topic":"/c/ctc/jalvedor/abc/en","data":{"eligibility":"eligible","descriptions":{"CTC_JALVEDOR_TITLE":"Crack it"}}}"""
        )

        assertEquals(Result.success(CtcBetSlipState(true, "Crack it", "CTC_JALVEDOR_SUBTITLE")), state.await())
    }
}
