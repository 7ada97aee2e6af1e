package com.evdavio.core.api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/** The extra info of a failed status: the error's description for the user. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ExtraInfo {

    @JsonProperty("NSLocalizedDescription")
    private String nsLocalizedDescription;

    public String getNsLocalizedDescription() {
        return nsLocalizedDescription;
    }

    @Override
    public String toString() {
        return "ExtraInfo(NSLocalizedDescription=" + nsLocalizedDescription + ")";
    }
}
