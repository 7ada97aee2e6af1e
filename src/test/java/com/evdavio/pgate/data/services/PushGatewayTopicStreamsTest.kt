/*
 * Each test opens one push-gateway service on the local AppServer and waits for the server to
 * record the topic subscription. It then makes the server push and checks the decoded model. Most
 * tests also wait until the topic is released again. The Rx-based timeout service is tested with
 * test() and dispose(), the Flow-based deposit-limit and history services with coroutines, and the
 * callback-based line-change and comment services with a blocking queue.
 */
package com.evdavio.pgate.data.services

import appserver.AppServer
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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.appSockets
import testsupport.awaitMain
import timber.log.Timber
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The push gateway's topic streams: time-outs, deposit-limit changes, history reports, line changes and scoreboard comments. */
@RunWith(RobolectricTestRunner::class)
class PushGatewayTopicStreamsTest {

    private val server = AppServer.start()

    /** Waits until the server's socket is subscribed to [topic] (with [subscribed] false: until it is not). */
    private fun awaitTopic(topic: String, subscribed: Boolean = true) = awaitMain { (topic in server.pushTopics) == subscribed }

    @After
    fun stop() {
        server.stop()
        // Removes the tree planted by the timeout test so it logs nothing in later tests.
        Timber.uprootAll()
    }

    @Test
    fun timeOutUpdatesArriveOnTheUsersTopicUntilDisposed() {
        val service = PushGatewayTimeoutService(appSockets())
        val logged = LinkedBlockingQueue<String>()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged += message }
        })

        // test() subscribes a TestObserver, which opens the user's time-out topic.
        val updates = service.get("42").test()
        awaitTopic("/user/42/time-out")
        // Period 3 and expiry 1700 come back as PushGatewayTimeoutModel(1700, ACTIVE, 3).
        server.startTimeout(3, 1700)
        updates.awaitCount(1)
        // Disposing releases the topic, which the final awaitTopic confirms.
        updates.dispose()

        assertEquals(PushGatewayTimeoutModel(1700, TimeoutStatus.ACTIVE, 3), updates.values().single().value)
        // Two log lines, each prefixed with the topic: one for the subscription and one with the
        // raw JSON payload.
        assertEquals(
            listOf("/user/42/time-out: subscribed", "/user/42/time-out: {\"expirationDate\":1700,\"status\":\"ACTIVE\",\"periodId\":3}"),
            logged.toList(),
        )
        awaitTopic("/user/42/time-out", false)
    }

    @Test
    fun aPendingDepositLimitArrivesOnTheAccountsTopicAndAnUnreadableOneEndsTheStream() = runBlocking {
        val service = PushGatewayDepositLimitService(appSockets())

        // The topic is subscribed before any collector starts, which is why awaitTopic can succeed
        // before async.
        val pending = service.getNdlPending("42")
        awaitTopic("/c/ssndl-pending/account/42")
        // Unconfined: the collector is subscribed before anything is pushed (earlier pushes are lost).
        val first = async(Dispatchers.Unconfined) { pending.first() }
        // The limit's text amount "50" becomes 50.0, and its period "Daily" becomes the
        // confirmation's period.
        server.addPendingLimit("deposit", AppServer.Limit(1, "deposit", "Daily", "50", 0))
        assertEquals(
            PushGatewayDepositLimitConfirmation(true, 50.0, PushGatewayDepositLimitPeriod("Daily")),
            withTimeout(5_000) { first.await() },
        )
        // Once first() has its value, the collection ends and the topic is released.
        awaitTopic("/c/ssndl-pending/account/42", false)

        val accepted = service.getNdlAcceptances("42")
        awaitTopic("/c/ssndl-acceptances/account/42")
        // toList() returns only when the stream ends. Here it ends after the unreadable push.
        val all = async(Dispatchers.Unconfined) { accepted.toList() }
        // A limit without a period: its push does not read.
        server.acceptLimit("deposit", AppServer.Limit(2, "deposit", null, null, 0))
        // The unreadable push yields one default confirmation, and then the stream ends.
        assertEquals(listOf(PushGatewayDepositLimitConfirmation()), withTimeout(5_000) { all.await() })
        // An empty account id yields one default confirmation without any server push.
        assertEquals(listOf(PushGatewayDepositLimitConfirmation()), service.getNdlPending("").toList())
    }

    @Test
    fun aReadyHistoryReportArrivesOnTheUsersTopic() = runBlocking {
        val service = PushGatewayHistoryService(appSockets())

        val reports = service.get("42")
        // Here the collector starts before the test waits for the topic.
        val first = async(Dispatchers.Unconfined) { reports.first() }
        awaitTopic("/file-reports/generation/user/42")
        server.requestHistoryReport("sport")

        // The report type comes back upper-cased, and the file URL is built on the server's base
        // URL.
        assertEquals(PushGatewayHistoryModel("SPORT", server.baseUrl + "history/sport/report/file"), withTimeout(5_000) { first.await() })
        awaitTopic("/file-reports/generation/user/42", false)
    }

    @Test
    fun lineChangesOfAMarketArriveAsOneArrayPerPush() {
        // The second argument, "b", becomes the brand segment at the end of the topic.
        val service = PushGatewayLineChange(appSockets(), "b")
        val received = LinkedBlockingQueue<Array<PushGatewayLineOutcomeModel>>()
        service.callback = object : BasePushGatewayTopicModelListenerCallback<Array<PushGatewayLineOutcomeModel>> {
            override fun onNextModel(topic: String, model: Array<PushGatewayLineOutcomeModel>) {
                received.add(model)
            }
        }

        service.subscribeTopic(1, 2, 3, 0)
        // The four subscribeTopic arguments fill the events, market-types, periods and
        // mbl-distance segments in that order.
        val topic = "/events/1/market-types/2/periods/3/mbl-distance/0/brand/b"
        awaitTopic(topic)
        server.setMarket(AppServer.Market(9, 1, 2, 3, 0, mutableMapOf(22L to "3/2", 23L to "")))

        val outcomes = received.poll(5, TimeUnit.SECONDS)!!
        // The whole market arrives as one array, and the empty price of outcome 23 reads as "SP",
        // as in the outcome model test.
        assertEquals(listOf(22L to "3/2", 23L to "SP"), outcomes.map { it.outcomeId to it.formattedPrice })
        // Unsubscribing takes the same four values and releases the same topic.
        service.unSubscribeTopic(1, 2, 3, 0)
        awaitTopic(topic, false)
    }

    @Test
    fun scoreboardCommentsComeOnTheEventsTopicInTheApiLanguage() {
        val service = PushGatewayScoreboardComments(appSockets())
        val topics = LinkedBlockingQueue<String>()
        service.callback = object : BasePushGatewayTopicModelListenerCallback<ScoreboardCommentModel> {
            override fun onNextModel(topic: String, model: ScoreboardCommentModel) {
                topics.add(topic)
            }
        }

        service.subscribeScoreboardComments(42L)
        // The comment topic ends with Config.clientData.apiLanguage.
        val topic = "/scoreboard/board/42/comments/${Config.clientData.apiLanguage}"
        awaitTopic(topic)
        server.addScoreboardComment(42, "Kick-off")
        assertEquals(topic, topics.poll(5, TimeUnit.SECONDS))

        // Unsubscribing names the topic the same way: with the language.
        service.unsubscribeScoreboardComments(42L)
        awaitTopic(topic, false)
    }
}
