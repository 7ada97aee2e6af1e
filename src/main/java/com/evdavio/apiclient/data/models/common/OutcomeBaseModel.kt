package com.evdavio.apiclient.data.models.common

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An outcome as the sports API sends it, by its [id]; sport-specific outcomes (horse racing) extend it.
 */
open class OutcomeBaseModel {
    @JsonProperty("id")
    var id: Long = 0L
}
