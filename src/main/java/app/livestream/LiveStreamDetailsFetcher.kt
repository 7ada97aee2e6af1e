package app.livestream

import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import io.reactivex.functions.Function
import request.SingleRequest

class LiveStreamDetailsFetcher(private val liveStreamApiService: LiveStreamApiService) :
    SingleRequest<LiveStreamDetails, LiveStreamDetailsFetcher.DetailsParams>() {

    override fun createSource(params: DetailsParams) = liveStreamApiService.getLiveStreamDetails(params.streamId)

    override fun createTransformer(params: DetailsParams): Function<LiveStreamDetailsBoxedResponse,
            LiveStreamDetails?> {
        // Adapting may yield null, so the transformer's result type is nullable.
        return LiveStreamDetailsBoxedResponse.Companion::adapt
    }

    /**
     * Holds only the stream id passed to getLiveStreamDetails.
     */
    class DetailsParams(val streamId: String)
}
