package testsupport

import com.evdavio.core.api.push.WebSocketService
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A push gateway on MockWebServer for tests: the frames the app sends, and the socket to push from. */
class TestPushGateway {
    private val server = MockWebServer()
    private val gateway = CompletableFuture<WebSocket>()
    val frames = LinkedBlockingQueue<String>()

    init {
        server.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                gateway.complete(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                frames.add(text)
            }
        }))
    }

    fun webSocketService() = WebSocketService(OkHttpClient(), server.url("/push-gateway").toString())

    /** The base URL the app's own push gateway socket (`push-gateway` under it) reaches this gateway at. */
    fun baseUrl() = server.url("/").toString()

    fun socket(): WebSocket = gateway.get(5, TimeUnit.SECONDS)

    fun shutdown() = server.shutdown()
}
