/*
 * Tests CtcRepositoryImpl against a local AppServer reached through PushGatewayService sockets.
 * The repository subscribes to a slip's push topic, and the server then pushes an eligibility. The
 * first state emitted must carry that eligibility and the texts taken from the server's
 * translations.
 */
package com.evdavio.feature.renbelor.jalvedor.domain.repository

import appserver.AppServer
import com.evdavio.core.api.push.PushGatewayService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.CtcBetSlipState
import testsupport.appSockets
import testsupport.awaitMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CtcRepositoryImplTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    @Test
    fun aSlipsPushTellsItsEligibilityAndTexts() = runBlocking {
        val repository = CtcRepositoryImpl(PushGatewayService(appSockets()))
        server.texts["CTC_JALVEDOR_TITLE"] = "Crack it"

        // Collects on IO in parallel because the push comes only after the subscription exists.
        // The 5 s timeout ends the test instead of hanging if nothing arrives.
        val state = async(Dispatchers.IO) { withTimeout(5000) { repository.flowJalveDorPushes("abc").first() } }
        // Waits until the topic, built from the slip id and language, is subscribed, so the
        // eligibility is pushed to a live subscriber.
        awaitMain { "/c/ctc/jalvedor/abc/en" in server.pushTopics }
        server.setCtcEligibility("abc", "eligible")

        // The subtitle has no text on the server, so its key comes back unchanged.
        assertEquals(Result.success(CtcBetSlipState(true, "Crack it", "CTC_JALVEDOR_SUBTITLE")), state.await())
    }
}
