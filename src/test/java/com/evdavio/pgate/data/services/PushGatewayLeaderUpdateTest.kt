/*
 * Subscribes PushGatewayLeaderUpdate to one leaderboard key on the local AppServer and checks that
 * the callback sees only that board's topic, even though another board is updated too.
 */
package com.evdavio.pgate.data.services

import appserver.AppServer
import com.evdavio.core.api.push.BasePushGatewayTopicModelListener.BasePushGatewayTopicModelListenerCallback
import com.evdavio.pgate.data.models.worldcup.PGLeaderModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.appSockets
import testsupport.awaitMain
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushGatewayLeaderUpdateTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aLeaderboardsUpdatesArriveOnItsBoardKeysTopic() {
        val service = PushGatewayLeaderUpdate(appSockets())
        val topics = LinkedBlockingQueue<String>()
        service.callback = object : BasePushGatewayTopicModelListenerCallback<PGLeaderModel> {
            override fun onNextModel(topic: String, model: PGLeaderModel) {
                topics.add(topic)
            }
        }

        service.subscribeLeaderBoard("wc")
        // Updates are only delivered once the server has recorded the subscription.
        awaitMain { "/leader/wc" in server.pushTopics }
        // The other board is updated first. If its push were delivered, it would be the first one
        // polled.
        server.setLeaderboard("other", emptyList())
        server.setLeaderboard("wc", emptyList())
        assertEquals("/leader/wc", topics.poll(5, TimeUnit.SECONDS))
        // A short 200 ms wait shows that no second callback follows.
        assertEquals(null, topics.poll(200, TimeUnit.MILLISECONDS))
    }
}
