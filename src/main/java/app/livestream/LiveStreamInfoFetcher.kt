package app.livestream

import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import io.reactivex.functions.Function
import request.SingleRequest

class LiveStreamInfoFetcher(private val liveStreamApiService: LiveStreamApiService) :
    SingleRequest<LiveStreamInfo, LiveStreamInfoFetcher.InfoParams>() {

    override fun createSource(params: InfoParams) = liveStreamApiService.getLiveStreamInfo(params.infoId)

    override fun createTransformer(params: InfoParams): Function<InfoBoxedResponse,
            LiveStreamInfo?> {
        // adapt may produce null, so the transformer result type is nullable.
        return InfoBoxedResponse.Companion::adapt
    }

    /**
     * infoId is a Long, unlike the String streamId.
     */
    class InfoParams(val infoId: Long)
}
