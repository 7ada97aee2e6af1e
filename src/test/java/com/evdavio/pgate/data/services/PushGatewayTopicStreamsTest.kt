package com.evdavio.pgate.data.services

import com.evdavio.apiclient.data.models.common.ScoreboardCommentModel
import com.evdavio.core.api.Config
import com.evdavio.core.api.push.BasePushGatewayTopicModelListener.BasePushGatewayTopicModelListenerCallback
import com.evdavio.pgate.data.models.PushGatewayDepositLimitConfirmation
import com.evdavio.pgate.data.models.PushGatewayDepositLimitPeriod
import com.evdavio.pgate.data.models.PushGatewayHistoryModel
import com.evdavio.pgate.data.models.PushGatewayLineOutcomeModel
import com.evdavio.pgate.data.models.PushGatewayTimeoutModel
import com.evdavio.pgate.data.models.TimeoutStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.TestPushGateway
import timber.log.Timber
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The push gateway's topic streams: time-outs, deposit-limit changes, history reports, line changes and scoreboard comments. */
@RunWith(RobolectricTestRunner::class)
class PushGatewayTopicStreamsTest {

    private val server = TestPushGateway()

    private fun LinkedBlockingQueue<String>.nextFrame() =
        JSONObject(poll(5, TimeUnit.SECONDS)!!).let { it.getString("type") to it.getString("topic") }

    @After
    fun stop() {
        server.shutdown()
        Timber.uprootAll()
    }

    @Test
    fun timeOutUpdatesArriveOnTheUsersTopicUntilDisposed() {
        val service = PushGatewayTimeoutService(server.webSocketService())
        val logged = LinkedBlockingQueue<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })

        val updates = service.get("42").test()
        assertEquals("subscribe" to "/user/42/time-out", server.frames.nextFrame())
        val socket = server.socket()
        socket.send("""{"topic":"/user/7/time-out","data":{"expirationDate":1,"status":"EXPIRED","periodId":1}}""")
        socket.send("""{"topic":"/user/42/time-out","data":{"expirationDate":1700,"status":"ACTIVE","periodId":3}}""")
        updates.awaitCount(1)
        updates.dispose()

        assertEquals(PushGatewayTimeoutModel(1700, TimeoutStatus.ACTIVE, 3), updates.values().single().value)
        assertEquals(
            listOf("/user/42/time-out: subscribed", "/user/42/time-out: {\"expirationDate\":1700,\"status\":\"ACTIVE\",\"periodId\":3}"),
            logged.toList(),
        )
        assertEquals("unsubscribe" to "/user/42/time-out", server.frames.nextFrame())
    }

    @Test
    fun aPendingDepositLimitArrivesOnTheAccountsTopicAndAnUnreadableOneEndsTheStream() = runBlocking {
        val service = PushGatewayDepositLimitService(server.webSocketService())

        val pending = service.getNdlPending("42")
        assertEquals("subscribe" to "/c/ssndl-pending/account/42", server.frames.nextFrame())
        // Unconfined: the collector is subscribed before anything is pushed (earlier pushes are lost).
        val first = async(Dispatchers.Unconfined) { pending.first() }
        server.socket().send("""{"topic":"/c/ssndl-pending/account/42","data":{"pending":true,"amount":50,"period":{"description":"Daily"}}}""")
        assertEquals(
            PushGatewayDepositLimitConfirmation(true, 50.0, PushGatewayDepositLimitPeriod("Daily")),
            withTimeout(5_000) { first.await() },
        )
        assertEquals("unsubscribe" to "/c/ssndl-pending/account/42", server.frames.nextFrame())

        val accepted = service.getNdlAcceptances("42")
        assertEquals("subscribe" to "/c/ssndl-acceptances/account/42", server.frames.nextFrame())
        val all = async(Dispatchers.Unconfined) { accepted.toList() }
        server.socket().send("""{"topic":"/c/ssndl-acceptances/account/42","data":{"amount":0,"period":{}}}""")
        assertEquals(listOf(PushGatewayDepositLimitConfirmation()), withTimeout(5_000) { all.await() })
        assertEquals(listOf(PushGatewayDepositLimitConfirmation()), service.getNdlPending("").toList())
    }

    @Test
    fun aReadyHistoryReportArrivesOnTheUsersTopic() = runBlocking {
        val service = PushGatewayHistoryService(server.webSocketService())

        val reports = service.get("42")
        assertEquals("subscribe" to "/file-reports/generation/user/42", server.frames.nextFrame())
        val first = async(Dispatchers.Unconfined) { reports.first() }
        server.socket().send("""{"topic":"/file-reports/generation/user/42","data":{"type":"SPORT","reportDownloadUrl":"https://h/r.pdf"}}""")

        assertEquals(PushGatewayHistoryModel("SPORT", "https://h/r.pdf"), withTimeout(5_000) { first.await() })
        assertEquals("unsubscribe" to "/file-reports/generation/user/42", server.frames.nextFrame())
    }

    @Test
    fun lineChangesOfAMarketArriveAsOneArrayPerPush() {
        val service = PushGatewayLineChange(server.webSocketService(), "b")
        val received = LinkedBlockingQueue<Array<PushGatewayLineOutcomeModel>>()
        service.callback = object : BasePushGatewayTopicModelListenerCallback<Array<PushGatewayLineOutcomeModel>> {
            override fun onNextModel(topic: String, model: Array<PushGatewayLineOutcomeModel>) {
                received.add(model)
            }
        }

        service.subscribeTopic(1, 2, 3, 0)
        val topic = "/events/1/market-types/2/periods/3/mbl-distance/0/brand/b"
        assertEquals("subscribe" to topic, server.frames.nextFrame())
        server.socket().send("""{"topic":"$topic","data":[{"oid":22,"pr":"3/2"},{"oid":23,"pr":""}]}""")

        val outcomes = received.poll(5, TimeUnit.SECONDS)!!
        assertEquals(listOf(22L to "3/2", 23L to "SP"), outcomes.map { it.outcomeId to it.formattedPrice })
        service.unSubscribeTopic(1, 2, 3, 0)
        assertEquals("unsubscribe" to topic, server.frames.nextFrame())
    }

    @Test
    fun scoreboardCommentsComeOnTheEventsTopicInTheApiLanguage() {
        val service = PushGatewayScoreboardComments(server.webSocketService())
        val topics = LinkedBlockingQueue<String>()
        service.callback = object : BasePushGatewayTopicModelListenerCallback<ScoreboardCommentModel> {
            override fun onNextModel(topic: String, model: ScoreboardCommentModel) {
                topics.add(topic)
            }
        }

        service.subscribeScoreboardComments(42L)
        val topic = "/scoreboard/board/42/comments/${Config.clientData.apiLanguage}"
        assertEquals("subscribe" to topic, server.frames.nextFrame())
        server.socket().send("""{"topic":"$topic","data":{}}""")
        assertEquals(topic, topics.poll(5, TimeUnit.SECONDS))

        // Unsubscribing names the topic the same way: with the language.
        service.unsubscribeScoreboardComments(42L)
        assertEquals("unsubscribe" to topic, server.frames.nextFrame())
    }
}
