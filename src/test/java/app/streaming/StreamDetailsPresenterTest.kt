/*
 * Checks how StreamDetailsPresenter.setData loads a stream for a VirtualStreamView. It uses a
 * fetcher against a local AppServer with trampoline schedulers, so each request completes inside
 * setData. A known stream id shows its fetched url, an unknown id shows an error, and an ATR
 * provider shows the given url without a request.
 */
package app.streaming

import app.livestream.LiveStreamDetailsFetcher
import app.ui.listeners2.VirtualStreamView
import appserver.AppServer
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import com.evdavio.core.bus.Bus
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import request.RequestConfig

class StreamDetailsPresenterTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    /**
     * Records each view call in order, with error standing for a showError call.
     */
    private val shown = mutableListOf<String?>()

    private val view = object : VirtualStreamView {
        override fun showStream(url: String?) { shown += url }
        override fun showError() { shown += "error" }
    }

    /**
     * Each presenter gets its own fetcher and Bus, so the three calls share only the server and
     * the recording view.
     */
    private fun presenter(): StreamDetailsPresenter {
        val api = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(LiveStreamApiService::class.java)
        val fetcher = LiveStreamDetailsFetcher(api).apply { config = RequestConfig(Schedulers.trampoline(), Schedulers.trampoline()) }
        return StreamDetailsPresenter(fetcher, Bus())
    }

    @Test
    fun attachingTheViewLoadsTheStreamsUrl() {
        server.eventStreams[7L] = AppServer.Stream("s7", "AVAILABLE", "https://video.test/s7", "perform", "HLS")

        presenter().apply { streamId = "s7" }.setData(view)
        presenter().apply { streamId = "unknown" }.setData(view)
        // An ATR stream plays the url it was given, with no request.
        presenter().apply { provider = "ATR"; streamUrl = "https://atr.test/live" }.setData(view)

        assertTrue(shown[0]!!.startsWith("https://video.test/s7"))
        assertEquals(listOf("error", "https://atr.test/live"), shown.drop(1))
    }
}
