package com.evdavio.apiclient.data.models.streaming;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Whether the customer may watch an event's stream, and the stream's state. Its readers take the
 * fields as they come (the payload may be missing), so they stay plain Java fields.
 */
public class LiveStreamInfoPayloadModel {

    @JsonProperty("isAuthorised")
    public boolean isAuthorised;
    public String message;
    public StreamPayload streamPayload;

    public LiveStreamInfoPayloadModel() {
    }

    public LiveStreamInfoPayloadModel(boolean isAuthorised, String message, StreamPayload streamPayload) {
        this.isAuthorised = isAuthorised;
        this.message = message;
        this.streamPayload = streamPayload;
    }

    /**
     * status is FINISHED, NOT_YET_AVAILABLE or AVAILABLE; message is the text the header shows;
     * isBetAndWatch says that a bet on the event unlocks the stream.
     */
    public static class StreamPayload {
        public String streamId;
        public String status;
        public String message;
        @JsonProperty("isBetAndWatch")
        public boolean isBetAndWatch;

        public StreamPayload() {
        }

        public StreamPayload(String streamId, String status, String message, boolean isBetAndWatch) {
            this.streamId = streamId;
            this.status = status;
            this.message = message;
            this.isBetAndWatch = isBetAndWatch;
        }
    }
}
