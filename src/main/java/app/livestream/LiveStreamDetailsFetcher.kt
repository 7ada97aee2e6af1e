/*
 * Requests live stream details for a string stream id and converts the status-wrapped response
 * into a details model, which may be null, through the adapt function on the response type's
 * companion.
 */
package app.livestream

import com.evdavio.apiclient.data.models.streaming.LiveStreamDetailsModel
import com.evdavio.apiclient.data.models.streaming.LiveStreamDetailsStatusBaseModel
import com.evdavio.apiclient.data.services.streaming.LiveStreamApiService
import io.reactivex.functions.Function
import request.SingleRequest

class LiveStreamDetailsFetcher(private val liveStreamApiService: LiveStreamApiService) :
    SingleRequest<LiveStreamDetailsStatusBaseModel, LiveStreamDetailsModel?, LiveStreamDetailsFetcher.DetailsParams>() {

    /**
     * The API call is created from the params passed in, so each request uses that request's
     * streamId.
     */
    override fun createSource(params: DetailsParams) = liveStreamApiService.getLiveStreamDetails(params.streamId)

    override fun createTransformer(params: DetailsParams): Function<LiveStreamDetailsStatusBaseModel,
            LiveStreamDetailsModel?> {
        return Function(LiveStreamDetailsStatusBaseModel.Companion::adapt)
    }

    class DetailsParams(val streamId: String)
}
