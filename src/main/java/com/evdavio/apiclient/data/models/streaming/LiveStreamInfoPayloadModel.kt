package com.evdavio.apiclient.data.models.streaming

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Whether the customer may watch an event's stream, and the stream's state.
 */
class LiveStreamInfoPayloadModel(
    @field:JsonProperty("isAuthorised") val isAuthorised: Boolean = false,
    val message: String? = null,
    val streamPayload: StreamPayload? = null,
) {
    /** [status] is FINISHED, NOT_YET_AVAILABLE or AVAILABLE. */
    class StreamPayload(
        val streamId: String? = null,
        val status: String? = null,
    )
}
