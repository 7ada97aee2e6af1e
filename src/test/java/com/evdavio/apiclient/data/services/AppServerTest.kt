/*
 * Tests the API service interfaces against an in-process AppServer over HTTP. Each test seeds
 * server state and calls a Retrofit service, then checks response codes and bodies and, where
 * relevant, the server's state afterwards. The server starts with each test instance and is
 * stopped after every test.
 */
package com.evdavio.apiclient.data.services

import appserver.AppServer
import com.evdavio.apiclient.data.models.account.CoolOffLimitsRequest
import com.evdavio.apiclient.data.services.account.DrateTraApiService
import com.evdavio.apiclient.data.services.account.RegistrationApiService
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

class AppServerTest {

    private val server = AppServer.start()

    /**
     * The base URL is read from the system property that AppServer exposes. Jackson parses bodies,
     * and the RxJava 2 adapter serves the endpoints that return Single.
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty(AppServer.BASE_URL_PROPERTY)!!)
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapper()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()

    @After
    fun stop() = server.stop()

    @Test
    fun streamInfoGoesThroughTheServiceToTheServerAndBack() {
        // Event 7 maps to stream "s7" and is marked authorised, so the info call reports both.
        server.eventStreams[7L] = AppServer.Stream("s7", "AVAILABLE", "http://streams/s7", "SIS", "HLS")
        server.authorisedEvents.add(7L)
        val service = retrofit.create(LiveStreamApiService::class.java)

        // The stream info sits inside two payload layers.
        val info = service.getLiveStreamInfo(7L).blockingGet().body()!!.payload.payload!!
        assertTrue(info.isAuthorised)
        assertEquals("AVAILABLE", info.streamPayload!!.status)
        // Details are looked up by the stream id returned for the event.
        val details = service.getLiveStreamDetails("s7").blockingGet().body()!!.stream!!
        assertEquals("SIS", details.provider)
    }

    @Test
    fun aPendingLimitIsConfirmedOnlyAfterItsCoolingOff() = runBlocking {
        // The first limit's cooling-off ends a minute from now. The second's time of 0 is already
        // past.
        val waiting = AppServer.Limit(1, "DEPOSIT", "DAILY", "10", System.currentTimeMillis() + 60_000)
        val due = AppServer.Limit(2, "DEPOSIT", "WEEKLY", "50", 0)
        server.pendingLimits["deposit"] = mutableListOf(waiting, due)
        val service = retrofit.create(DrateTraApiService::class.java)

        // Confirming a limit still cooling off is rejected with 409.
        assertEquals(409, service.confirmCoolOffLimit("deposit", CoolOffLimitsRequest(1, true)).code())
        assertTrue(service.confirmCoolOffLimit("deposit", CoolOffLimitsRequest(2, true)).body()!!.status.isSuccess)
        val left = service.getPendingLimitsV2("deposit").body()!!.result!!
        // Only the waiting limit is still pending, and the confirmed one has moved to the active
        // limits.
        assertEquals(listOf(1L), left.map { it.id })
        assertEquals(listOf(due), server.activeLimits)
    }

    @Test
    fun aUsernameIsTakenOnceAndMustHaveItsForm() {
        val service = retrofit.create(RegistrationApiService::class.java)
        // A free, well-formed name gets 200. The same name again gets 409, and "x!" gets 400.
        assertEquals(200, service.postVerifyUsername("punter_1").blockingGet().code())
        assertEquals(409, service.postVerifyUsername("punter_1").blockingGet().code())
        assertEquals(400, service.postVerifyUsername("x!").blockingGet().code())
    }
}
