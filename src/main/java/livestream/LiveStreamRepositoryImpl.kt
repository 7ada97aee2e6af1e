package livestream

import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService

/** The live-stream repository over [service]. */
class LiveStreamRepositoryImpl(val service: LiveStreamApiService)
