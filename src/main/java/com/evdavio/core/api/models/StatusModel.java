package com.evdavio.core.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The status block that the server puts in its answers: whether the call succeeded and, when it
 * did not, the error's extra info.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StatusModel {

    @JsonProperty("success")
    private boolean success;

    @JsonProperty("extraInfo")
    private ExtraInfo extraInfo;

    public boolean isSuccess() {
        return success;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    @Override
    public String toString() {
        return "StatusModel(success=" + success + ", extraInfo=" + extraInfo + ")";
    }
}
