/*
 * Builds a LiveStreamPresenter from fetchers and sockets that use loopback addresses, attaches it
 * to a RaceCardHeaderFragment, and feeds orientation angles to StreamOrientationListener. Before a
 * stream URL is set, turning the header posts nothing. After the URL and provider are set,
 * readings of 90 then 270 post exactly one StreamSource, carrying the payload's stream id and the
 * URL. The header is left not portrait.
 */
package app.ui.listeners2

import app.livestream.BetUpdatesListener
import app.livestream.LiveStreamDetailsFetcher
import app.livestream.LiveStreamInfoFetcher
import app.livestream.SportStreamBusHolder
import app.livestream.StreamAnalyticsTracker
import app.streaming.LiveStreamPresenter
import app.velderio.state2.StreamSource
import com.evdavio.apiclient.data.models.streaming.LiveStreamInfoPayloadModel
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.core.accountmanager.AccountManagerProxy
import com.evdavio.core.api.push.WebSocketService
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.core.bus.Bus
import com.evdavio.feature.velderio.ui.views.fragments.streaming.RaceCardHeaderFragment
import okhttp3.OkHttpClient
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Turning a race card's header to landscape hands its playing stream on, once per turn. */
@RunWith(RobolectricTestRunner::class)
class StreamOrientationListenerTest {

    /**
     * A bus subscriber that records each StreamSource posted.
     */
    class Posted {
        val sources = mutableListOf<StreamSource>()

        @Subscribe
        fun on(source: StreamSource) {
            sources += source
        }
    }

    @Test
    fun aTurnToLandscapePostsTheStreamOnce() {
        val bus = Bus()
        val sockets = WebSocketService(OkHttpClient(), "ws://127.0.0.1:1")
        val api = buildRetrofit(OkHttpClient(), "http://127.0.0.1:1/", defaultBuilder).create(LiveStreamApiService::class.java)
        // An anonymous subclass, used only to supply a sport name; the payload gives the stream id
        // "s7" that the posted source must carry.
        val presenter = object : LiveStreamPresenter(
            LiveStreamInfoPayloadModel(true, null, LiveStreamInfoPayloadModel.StreamPayload("s7", "AVAILABLE", null, false)),
            LiveStreamInfoFetcher(api), LiveStreamDetailsFetcher(api), SportStreamBusHolder(bus, sockets),
            BetUpdatesListener(bus, sockets), 7L, StreamAnalyticsTracker(), bus, AccountManagerProxy(),
        ) {
            override val sportName = "Greyhounds"
        }
        val header = object : RaceCardHeaderFragment<LiveStreamPresenter>() {
            override fun getLayoutResId() = 0
        }
        // The presenter is set before the listener is created and before any angle is fed in.
        header.presenter = presenter
        val posted = Posted().also { bus.register(it) }
        val listener = StreamOrientationListener(header, RuntimeEnvironment.getApplication())

        // No stream loaded yet: nothing to hand on.
        listener.onOrientationChanged(90)
        listener.onOrientationChanged(0)
        assertEquals(0, posted.sources.size)

        presenter.streamUrl = "https://video.test/s7"
        presenter.provider = "perform"
        listener.onOrientationChanged(90)
        // Going from 90 to 270 does not post again, so two landscape readings in a row yield one
        // source.
        listener.onOrientationChanged(270)
        assertEquals(listOf("s7" to "https://video.test/s7"), posted.sources.map { it.streamingId to it.url })
        assertEquals(false, header.isPortrait)
    }
}
