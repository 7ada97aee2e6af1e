package com.evdavio.apiclient.data.models.streaming

import com.evdavio.core.api.models.StatusBaseModel

/**
 * The answer to a stream-info request; the info sits in payload.payload.
 */
class LiveStreamInfoStatusBaseModel(val payload: Payload = Payload()) : StatusBaseModel() {
    class Payload(val payload: LiveStreamInfoPayloadModel? = null)

    companion object {
        /** The info an answer carries, or null when it carries none. */
        fun adapt(response: LiveStreamInfoStatusBaseModel): LiveStreamInfoPayloadModel? = response.payload.payload
    }
}
