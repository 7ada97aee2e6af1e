package com.evdavio.pgate.data.services

import com.evdavio.core.api.push.BasePushGatewayTopicModelListener.BasePushGatewayTopicModelListenerCallback
import com.evdavio.pgate.data.models.worldcup.PGLeaderModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestPushGateway
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushGatewayLeaderUpdateTest {

    private val server = TestPushGateway()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aLeaderboardsUpdatesArriveOnItsBoardKeysTopic() {
        val service = PushGatewayLeaderUpdate(server.webSocketService())
        val topics = LinkedBlockingQueue<String>()
        service.callback = object : BasePushGatewayTopicModelListenerCallback<PGLeaderModel> {
            override fun onNextModel(topic: String, model: PGLeaderModel) {
                topics.add(topic)
            }
        }

        service.subscribeLeaderBoard("wc")
        val frame = JSONObject(server.frames.poll(5, TimeUnit.SECONDS)!!)
        assertEquals("subscribe" to "/leader/wc", frame.getString("type") to frame.getString("topic"))
        server.socket().send("""{"topic":"/leader/other","data":{}}""")
        server.socket().send("""{"topic":"/leader/wc","data":{}}""")
        assertEquals("/leader/wc", topics.poll(5, TimeUnit.SECONDS))
        assertEquals(null, topics.poll(200, TimeUnit.MILLISECONDS))
    }
}
