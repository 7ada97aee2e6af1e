package livestream

import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService

/** The live stream's data fetcher of the given [kind]; its [apiService] is set after it is built. */
class LiveStreamDataFetcher(val kind: Int) {
    lateinit var apiService: LiveStreamApiService
}
