/*
 * Fetches live stream info for a numeric id and maps the status-wrapped response to a payload
 * model, which may be null, through the adapt function on the response type's companion.
 */
package app.livestream

import com.evdavio.apiclient.data.models.streaming.LiveStreamInfoPayloadModel
import com.evdavio.apiclient.data.models.streaming.LiveStreamInfoStatusBaseModel
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import io.reactivex.functions.Function
import request.SingleRequest

class LiveStreamInfoFetcher(private val liveStreamApiService: LiveStreamApiService) :
    SingleRequest<LiveStreamInfoStatusBaseModel, LiveStreamInfoPayloadModel?, LiveStreamInfoFetcher.InfoParams>() {

    override fun createSource(params: InfoParams) = liveStreamApiService.getLiveStreamInfo(params.infoId)

    override fun createTransformer(params: InfoParams): Function<LiveStreamInfoStatusBaseModel,
            LiveStreamInfoPayloadModel?> {
        // The companion's adapt reference is wrapped as an RxJava Function, the type this override
        // must return.
        return Function(LiveStreamInfoStatusBaseModel.Companion::adapt)
    }

    class InfoParams(val infoId: Long)
}
