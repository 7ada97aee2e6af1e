package com.evdavio.pgate.data.services

import com.evdavio.pgate.data.models.PushGatewayTimeoutModel
import com.evdavio.pgate.data.models.TimeoutStatus
import org.json.JSONObject
import testsupport.TestPushGateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class PushGatewayTimeoutServiceTest {

    private val server = TestPushGateway()

    private fun LinkedBlockingQueue<String>.nextFrame() =
        JSONObject(poll(5, TimeUnit.SECONDS)!!).let { it.getString("type") to it.getString("topic") }

    @After
    fun stop() = server.shutdown()

    @Test
    fun timeOutUpdatesArriveOnTheUsersTopicUntilDisposed() {
        val service = PushGatewayTimeoutService(server.webSocketService())

        val updates = service.get("42").test()
        assertEquals("subscribe" to "/user/42/time-out", server.frames.nextFrame())
        val socket = server.socket()
        socket.send("""{"topic":"/user/7/time-out","data":{"expirationDate":1,"status":"EXPIRED","periodId":1}}""")
        socket.send("""{"topic":"/user/42/time-out","data":{"expirationDate":1700,"status":"ACTIVE","periodId":3}}""")
        updates.awaitCount(1)
        updates.dispose()

        assertEquals(PushGatewayTimeoutModel(1700, TimeoutStatus.ACTIVE, 3), updates.values().single().value)
        assertEquals("unsubscribe" to "/user/42/time-out", server.frames.nextFrame())
    }
}
