/*
 * Calls LiveStreamInfoFetcher and then LiveStreamDetailsFetcher against a local AppServer, over a
 * LiveStreamApiService built by Retrofit. fetch runs each request synchronously and turns the
 * callback result into one value: the model on success, the exception message on an API error, or
 * a fixed string on a network error.
 */
package app.livestream

import appserver.AppServer
import callbacks.ApiCallback
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import com.evdavio.core.api.models.BvApiException
import com.evdavio.core.api.models.NetworkConnectionException
import com.evdavio.core.api.retrofit.buildRetrofit
import com.evdavio.core.api.retrofit.defaultBuilder
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import request.RequestConfig
import request.SingleRequest

/** An event's stream info, then the stream's details, through the two fetchers' SingleRequest steps. */
class LiveStreamFetchersTest {

    private val server = AppServer.start()

    @After
    fun stop() = server.stop()

    private fun <P> fetch(request: SingleRequest<*, *, P>, params: P): Any? {
        // Both schedulers are trampoline ones, so execute finishes its callback before returning
        // and outcome is already set when it is read.
        request.config = RequestConfig(Schedulers.trampoline(), Schedulers.trampoline())
        var outcome: Any? = null
        @Suppress("UNCHECKED_CAST")
        (request as SingleRequest<*, Any?, P>).execute(object : ApiCallback<Any?>() {
            override fun onSuccess(t: Any) { outcome = t }
            override fun onApiError(bvApiException: BvApiException) { outcome = bvApiException.message }
            // A fixed string is returned here so that a network failure cannot be mistaken for an
            // API error message.
            override fun onNetworkError(networkConnectionException: NetworkConnectionException) { outcome = "no answer" }
        }, params)
        return outcome
    }

    @Test
    fun theInfoNamesTheStreamAndItsDetailsGiveWhereItPlays() {
        server.eventStreams[7L] = AppServer.Stream("s7", "AVAILABLE", "https://video.test/s7", "perform", "HLS")
        // The stream is registered for event 7, and marking the event authorised makes
        // isAuthorised true in the info answer.
        server.authorisedEvents += 7L
        val api = buildRetrofit(OkHttpClient(), server.baseUrl, defaultBuilder).create(LiveStreamApiService::class.java)

        val info = fetch(LiveStreamInfoFetcher(api), LiveStreamInfoFetcher.InfoParams(7L)) as com.evdavio.apiclient.data.models.streaming.LiveStreamInfoPayloadModel
        assertEquals(true to "s7", info.isAuthorised to info.streamPayload?.streamId)

        val details = fetch(LiveStreamDetailsFetcher(api), LiveStreamDetailsFetcher.DetailsParams("s7")) as com.evdavio.apiclient.data.models.streaming.LiveStreamDetailsModel
        assertEquals("HLS", details.mediaType)
        // An unknown stream id makes the server answer 404, which arrives through onApiError with
        // the message "HTTP 404".
        assertEquals("HTTP 404", fetch(LiveStreamDetailsFetcher(api), LiveStreamDetailsFetcher.DetailsParams("nope")))
    }
}
