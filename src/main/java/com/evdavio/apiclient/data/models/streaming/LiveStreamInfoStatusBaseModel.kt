package com.evdavio.apiclient.data.models.streaming

/**
 * The answer to a stream-info request; the info sits in payload.payload.
 */
class LiveStreamInfoStatusBaseModel(val payload: Payload = Payload()) {
    class Payload(val payload: LiveStreamInfoPayloadModel? = null)
}
