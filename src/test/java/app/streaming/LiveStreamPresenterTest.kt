/*
 * Runs LiveStreamPresenter and GHStreamingPresenter against a local AppServer through a real
 * Retrofit LiveStreamApiService, with trampoline schedulers so each fetch completes inside its
 * call. The first test follows streamState from the fetched info and then through a status pushed
 * over the app's sockets. It then checks that a re-fetch does not lower the state, and that stream
 * details are fetched only once isRequested is set. The second test wires GHStreamingPresenter
 * into a GHRaceCardHeaderFragment: its StreamingView's start callback posts a StreamSource on the
 * bus, and its stop callback leaves a different streamUrl.
 */
package app.streaming

import analytics.AnalyticsHolder
import app.livestream.BetUpdatesListener
import app.livestream.LiveStreamDetailsFetcher
import app.livestream.LiveStreamInfoFetcher
import app.livestream.SportStreamBusHolder
import app.livestream.StreamAnalyticsTracker
import app.streamstatus.StreamOpenRequestEvent
import app.velderio.state2.StreamSource
import appserver.AppServer
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.views.fragments.streaming.GHRaceCardHeaderFragment
import com.evdavio.feature.velderio.ui.views.fragments.streaming.RaceCardStreamingCallbacks
import com.evdavio.feature.velderio.ui.views.fragments.streaming.StreamingView
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import presenters.GHStreamingPresenter
import request.RequestConfig
import testsupport.appSockets
import testsupport.awaitMain

/** A race card's stream state: fetched info, pushed statuses that only move it forward, then the requested stream. */
@RunWith(RobolectricTestRunner::class)
class LiveStreamPresenterTest {

    /**
     * Each test instance starts its own server, and stop shuts it down after each test.
     */
    private val server = AppServer.start()
    private val api = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(LiveStreamApiService::class.java)
    /**
     * Trampoline schedulers run work on the calling thread, so each fetch has finished by the time
     * the call that started it returns.
     */
    private val now = RequestConfig(Schedulers.trampoline(), Schedulers.trampoline())
    private val bus = Bus()
    private val sockets = appSockets()

    /**
     * Collects the StreamSource events posted on the bus once it is registered.
     */
    class Posted {
        val sources = mutableListOf<StreamSource>()

        @Subscribe
        fun on(source: StreamSource) {
            sources += source
        }
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun pushedStatusesOnlyMoveTheStateForwardAndARequestedAvailableStreamIsFetched() {
        // Stream 7 starts as NOT_YET_AVAILABLE and its event is authorised, which the test expects
        // to give state 2 after the first fetch.
        server.eventStreams[7L] = AppServer.Stream("s7", "NOT_YET_AVAILABLE", "https://video.test/s7", "perform", "HLS")
        server.authorisedEvents += 7L
        val presenter = object : LiveStreamPresenter(
            null, LiveStreamInfoFetcher(api).apply { config = now }, LiveStreamDetailsFetcher(api).apply { config = now },
            SportStreamBusHolder(bus, sockets), BetUpdatesListener(bus, sockets), 7L, StreamAnalyticsTracker(), bus,
            AccountManagerProxy(),
        ) {
            override val sportName = "Greyhounds"
        }
        // Registering the presenter lets the StreamOpenRequestEvent posted later reach it.
        bus.register(presenter)

        presenter.subscribeStreamEvents()
        assertEquals(2, presenter.streamState.toInt())

        // The server's stream becomes available and the gateway pushes it: the authorised customer's state moves to 3.
        awaitMain { "/streaming/events/7/status" in server.pushTopics }
        server.setStreamStatus(7L, "AVAILABLE")
        awaitMain { presenter.streamState.toInt() == 3 }
        assertEquals(3, presenter.streamState.toInt())

        // A re-fetch on an open request that says not yet available again: the state does not go back.
        server.eventStreams[7L]!!.status = "NOT_YET_AVAILABLE"
        bus.post(StreamOpenRequestEvent())
        assertEquals(3, presenter.streamState.toInt())

        // Not requested, nothing is fetched; once requested, the stream's details are.
        presenter.requestStream()
        assertEquals(null, presenter.streamUrl)
        server.eventStreams[7L]!!.status = "AVAILABLE"
        presenter.isRequested = true
        presenter.requestStream()
        // startsWith allows the details url to carry more than the stored base url.
        assertTrue(presenter.streamUrl!!.startsWith("https://video.test/s7"))
        assertEquals("perform" to "HLS", presenter.provider to presenter.mediaType)
    }

    @Test
    fun aPlayedStreamIsHandedOnWhenItStartsAndRequestedAfreshWhenItStops() {
        server.eventStreams[7L] = AppServer.Stream("s7", "AVAILABLE", "https://video.test/s7", "perform", "HLS")
        server.authorisedEvents += 7L
        // GHStreamingPresenter takes the same arguments as the first test's anonymous presenter.
        val presenter = GHStreamingPresenter(
            null, LiveStreamInfoFetcher(api).apply { config = now }, LiveStreamDetailsFetcher(api).apply { config = now },
            SportStreamBusHolder(bus, sockets), BetUpdatesListener(bus, sockets), 7L, StreamAnalyticsTracker(), bus,
            AccountManagerProxy(),
        )
        val header = GHRaceCardHeaderFragment()
        header.streamingView = StreamingView(RuntimeEnvironment.getApplication(), null)
        header.presenter = presenter
        val posted = Posted().also { bus.register(it) }
        // The shared analytics holder gets an instance before the callbacks run.
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())

        // Requested and available: the details are fetched and the header's player gets the race card's callbacks.
        presenter.isRequested = true
        presenter.subscribeStreamEvents()
        // isRequested was set before subscribing, so the first fetch has already filled streamUrl.
        val played = presenter.streamUrl!!
        val callbacks = header.streamingView!!.listener as RaceCardStreamingCallbacks

        callbacks.onStart()
        assertEquals(listOf("s7" to played), posted.sources.map { it.streamingId to it.url })
        callbacks.onStop()
        // After onStop, streamUrl no longer equals the url that was played.
        assertNotEquals(played, presenter.streamUrl)
    }
}
