package com.evdavio.feature.renbelor.jalvedor.domain.repository

import com.evdavio.core.api.push.PushGatewayService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import model.CtcBetSlipState
import org.json.JSONObject
import testsupport.TestPushGateway
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CtcRepositoryImplTest {

    private val server = TestPushGateway()

    @After
    fun stop() = server.shutdown()

    @Test
    fun aSlipsPushTellsItsEligibilityAndTexts() = runBlocking {
        val repository = CtcRepositoryImpl(
            PushGatewayService(server.webSocketService())
        )

        val state = async(Dispatchers.IO) { withTimeout(5000) { repository.flowJalveDorPushes("abc").first() } }
        assertEquals("/c/ctc/jalvedor/abc/en", JSONObject(server.frames.poll(5, TimeUnit.SECONDS)!!).getString("topic"))
        server.socket().send(
            """{"topic":"/c/ctc/jalvedor/abc/en","data":{"eligibility":"eligible","descriptions":{"CTC_JALVEDOR_TITLE":"Crack it"}}}"""
        )

        assertEquals(Result.success(CtcBetSlipState(true, "Crack it", "CTC_JALVEDOR_SUBTITLE")), state.await())
    }
}
