package com.evdavio.core.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** Base of the server's answers that carry a status block. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StatusBaseModel {

    @JsonProperty("status")
    private StatusModel status;

    public StatusModel getStatus() {
        return status;
    }
}
