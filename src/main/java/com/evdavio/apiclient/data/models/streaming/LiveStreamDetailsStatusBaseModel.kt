package com.evdavio.apiclient.data.models.streaming

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The answer to a stream-details request.
 */
class LiveStreamDetailsStatusBaseModel(val stream: LiveStreamDetailsModel? = null) : StatusBaseModel() {
    companion object {
        /** The stream an answer carries, or null when it carries none. */
        fun adapt(response: LiveStreamDetailsStatusBaseModel): LiveStreamDetailsModel? = response.stream
    }
}
